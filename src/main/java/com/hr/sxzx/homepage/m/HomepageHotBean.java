/*
 * Read-only holder for a list of lesson entries: ids, title, image, member name, a status code, a
 * double price and a watch count. With no setters, the fields are filled only reflectively and
 * otherwise stay null or zero.
 */
package com.hr.sxzx.homepage.m;

import java.util.List;

/**
 * 首页热门课程更多
 */
public class HomepageHotBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int lsnId;
        private int roomId;
        private String title;
        private String img;
        private String memberName;
        /**
         * Values outside the three noted ones are not rejected; getCurstatus returns whatever was
         * stored, or 0 when absent.
         */
        private int curstatus;//0预告 1直播 2回放
        private double price;
        private int watchNum;

        public int getLsnId() {
            return lsnId;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getMemberName() {
            return memberName;
        }

        public int getCurstatus() {
            return curstatus;
        }

        public double getPrice() {
            return price;
        }

        public int getWatchNum() {
            return watchNum;
        }
    }
}
