/*
 * Process-wide static counter written through a setter that has no matching getter and no range
 * check.
 */
package com.hr.sxzx.live.m;

/**
 * 当前直播间的信息
 */
public class CurLiveInfo {

    //当前收到的连麦请求数
    private static int currentRequestCount = 0;

    public static void setCurrentRequestCount(int currentRequestCount) {
        CurLiveInfo.currentRequestCount = currentRequestCount;
    }
}
