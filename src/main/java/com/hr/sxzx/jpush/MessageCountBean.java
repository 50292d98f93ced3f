/*
 * Holds four independent integer message counters as a serializable bean, each with a plain getter
 * and setter.
 */
package com.hr.sxzx.jpush;

import java.io.Serializable;

public class MessageCountBean implements Serializable {
    private int allMsgCount;//全部消息
    /**
     * The three counters below are stored on their own; nothing here sums them into allMsgCount or
     * checks them against it.
     */
    private int sxyMsgCount;
    private int jtMsgCount;
    private int qbMsgCount;

    public int getAllMsgCount() {
        return allMsgCount;
    }

    public void setAllMsgCount(int allMsgCount) {
        this.allMsgCount = allMsgCount;
    }

    public int getSxyMsgCount() {
        return sxyMsgCount;
    }

    public void setSxyMsgCount(int sxyMsgCount) {
        this.sxyMsgCount = sxyMsgCount;
    }

    public int getJtMsgCount() {
        return jtMsgCount;
    }

    public void setJtMsgCount(int jtMsgCount) {
        this.jtMsgCount = jtMsgCount;
    }

    public int getQbMsgCount() {
        return qbMsgCount;
    }

    public void setQbMsgCount(int qbMsgCount) {
        this.qbMsgCount = qbMsgCount;
    }
}
