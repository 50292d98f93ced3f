package com.hr.sxzx.live.m;

public class VideoSeriesCommentDetailBean {

    private VideoPubCommentBean data;

    public VideoPubCommentBean getData() {
        return data;
    }
}
