/*
 * Immutable pair of guest id and image. PublishActivity keeps lists of it and serializes them to
 * JSON for the guest screen.
 */
package com.hr.sxzx.yizhan.m;

/**
 * 已选中的特邀嘉宾（id 和头像）
 */
public class PushQuestBean {

    private int id;
    private String img;

    public PushQuestBean(int id, String img) {
        this.id = id;
        this.img = img;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }
}
