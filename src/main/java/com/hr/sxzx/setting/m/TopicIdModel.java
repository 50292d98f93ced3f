/*
 * Response model whose obj is a list of selectable entries, each exposing only a title; obj stays
 * null until the response fills it.
 */
package com.hr.sxzx.setting.m;

import cn.lanvetix.engine.http.BaseResponseModel;
import java.util.List;

/**
 * 可选的专题
 */
public class TopicIdModel extends BaseResponseModel {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {

        private String topicTitle;

        public String getTopicTitle() {
            return topicTitle;
        }
    }
}
