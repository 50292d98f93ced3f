/*
 * Read-only list of question entries with an id, the author's image and name, and the time and
 * content as raw Strings. No setters exist, so values come only from reflective filling and
 * default to null or 0.
 */
package com.hr.sxzx.live.m;

import java.util.List;

public class AskListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String imageUri;
        private String memberName;
        private String questionTime;
        private String questionContent;

        public int getId() {
            return id;
        }

        public String getImageUri() {
            return imageUri;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getQuestionTime() {
            return questionTime;
        }

        public String getQuestionContent() {
            return questionContent;
        }
    }
}
