/*
 * Immutable event carrying three unread counts set once in the constructor. No range check is
 * made, so negative values reach receivers unchanged.
 */
package com.hr.sxzx.homepage.p;

/**
 * 未读消息统计
 */
public class MsgCountEvent {

    private int bussinessCount;
    private int collegeCount;
    private int walletCount;

    public MsgCountEvent(int bussinessCount, int collegeCount, int walletCount) {
        this.bussinessCount = bussinessCount;
        this.collegeCount = collegeCount;
        this.walletCount = walletCount;
    }

    public int getBussinessCount() {
        return bussinessCount;
    }

    public int getCollegeCount() {
        return collegeCount;
    }

    public int getWalletCount() {
        return walletCount;
    }
}
