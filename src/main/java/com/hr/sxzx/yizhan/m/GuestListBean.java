/*
 * Wraps a top-level data array of guests, each with an id, image, name and title. The classes have
 * only getters, so parsing fills them by reflection, and absent values stay null or 0.
 */
package com.hr.sxzx.yizhan.m;

import java.util.List;

public class GuestListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String img;
        private String name;
        private String title;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }
}
