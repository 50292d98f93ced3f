package com.hr.sxzx.live.m;

import java.util.List;

public class VideoSeriesCommentBean {

    private List<VideoPubCommentBean> data;

    public List<VideoPubCommentBean> getData() {
        return data;
    }
}
