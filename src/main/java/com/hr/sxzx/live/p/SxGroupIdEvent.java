package com.hr.sxzx.live.p;

/**
 * 获取到课堂群组id后发出
 */
public class SxGroupIdEvent {

    private String groupId;

    public SxGroupIdEvent(String groupId) {
        this.groupId = groupId;
    }
}
