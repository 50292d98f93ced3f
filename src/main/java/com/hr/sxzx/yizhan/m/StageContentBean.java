/*
 * Wraps a data array of entries with id, name, description, image and an int member count. The
 * fields have only getters, so absent values stay null or 0.
 */
package com.hr.sxzx.yizhan.m;

import java.util.List;

public class StageContentBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String desc;
        private String img;
        private int member;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public int getMember() {
            return member;
        }
    }
}
