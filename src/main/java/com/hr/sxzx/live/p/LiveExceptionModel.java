/*
 * Holds four boolean flags for a live error record, all false until set. It implements
 * Serializable and every field is a primitive, so the whole object can go through Java
 * serialization.
 */
package com.hr.sxzx.live.p;

import java.io.Serializable;

/**
 * 直播错误记录实体
 */
public class LiveExceptionModel implements Serializable {
    private boolean isLive;
    private boolean roomId;
    private boolean subId;
    private boolean vid;

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public boolean isRoomId() {
        return roomId;
    }

    public void setRoomId(boolean roomId) {
        this.roomId = roomId;
    }

    public boolean isSubId() {
        return subId;
    }

    public void setSubId(boolean subId) {
        this.subId = subId;
    }

    public boolean isVid() {
        return vid;
    }

    public void setVid(boolean vid) {
        this.vid = vid;
    }
}
