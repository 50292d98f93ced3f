package com.hr.sxzx.live.m;

import java.util.List;

public class TopicListBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {

        private int topicId;
        private String topicTitle;
        private double gradePrice;

        public int getTopicId() {
            return topicId;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public double getGradePrice() {
            return gradePrice;
        }
    }
}
