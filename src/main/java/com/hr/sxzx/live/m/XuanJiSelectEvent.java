package com.hr.sxzx.live.m;

import java.io.Serializable;

public class XuanJiSelectEvent implements Serializable{
    private int curPosition;//当前章节

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }
}
