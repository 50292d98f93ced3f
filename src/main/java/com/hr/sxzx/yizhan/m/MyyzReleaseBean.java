/*
 * Wraps a data array of activity entries, each with id, title, image, url, begin and end dates, a
 * number, a price, a member name and three flags. The classes expose only getters, so every value
 * comes from parsing, and absent fields stay null, 0 or false.
 */
package com.hr.sxzx.yizhan.m;

import java.util.List;

public class MyyzReleaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String img;
        private String url;
        private String beginDate;
        private String endDate;
        private int number;
        /**
         * price is an int here, unlike the double price kept by ActivityDetailsBean and
         * StageActivityBean.
         */
        private int price;
        private String memberName;
        /**
         * isCheck is a string, while status and hasBegin are separate booleans read through
         * isStatus and isHasBegin.
         */
        private String isCheck;
        private boolean status;
        private boolean hasBegin;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getNumber() {
            return number;
        }

        public int getPrice() {
            return price;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public boolean isStatus() {
            return status;
        }

        public boolean isHasBegin() {
            return hasBegin;
        }
    }
}
