/*
 * Read-only list response of room entries (id, name, image, description, address) under the key
 * data with camel-case names, unlike MySXYListBean, which carries similar values under obj with
 * upper-case names.
 */
package com.hr.sxzx.homepage.m;

import java.util.List;

/**
 * 学院列表
 */
public class SXYListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int roomId;
        private String name;
        private String img;
        private String roomDesc;
        private String address;

        public int getRoomId() {
            return roomId;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getRoomDesc() {
            return roomDesc;
        }

        public String getAddress() {
            return address;
        }
    }
}
