/*
 * Wraps a single profile object, not a list, holding four String fields. Only getters exist, so
 * getData() and each field are null when not filled reflectively.
 */
package com.hr.sxzx.homepage.m;

/**
 * 搜索到的个人资料
 */
public class SearchPersonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String img;
        private String title;
        private String motto;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getMotto() {
            return motto;
        }
    }
}
