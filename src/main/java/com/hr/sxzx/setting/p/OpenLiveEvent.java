/*
 * Event carrying one boolean, openLive, which stays false unless it is set.
 */
package com.hr.sxzx.setting.p;

//<h1>是否可以开启直播</h1>
public class OpenLiveEvent {

    private boolean openLive;

    public boolean isOpenLive() {
        return openLive;
    }

    public void setOpenLive(boolean openLive) {
        this.openLive = openLive;
    }
}
