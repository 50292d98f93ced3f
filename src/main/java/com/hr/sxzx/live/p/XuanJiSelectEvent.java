/*
 * Serializable holder pairing an integer position with a title, exposed through plain getters and
 * setters.
 */
package com.hr.sxzx.live.p;

import java.io.Serializable;

public class XuanJiSelectEvent implements Serializable{
    private int curPosition;//当前章节
    /**
     * Stays null until setTitle is called, and nothing here validates it.
     */
    private String title;

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
