package com.hr.sxzx.live.p;

/**
 * 直播间数据分页接口
 */
public interface ILivePageList {

    /**
     * 获取分页数据
     */
    void getPageList();
}
