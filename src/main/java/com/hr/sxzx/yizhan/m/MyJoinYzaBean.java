/*
 * Wraps a data array of activity summaries, each with id, title, cover image, start date and
 * member name. isCheck is held as a string while status is a boolean, so the two flags are read
 * through different types and default to null and false.
 */
package com.hr.sxzx.yizhan.m;

import java.util.List;

public class MyJoinYzaBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String img;
        private String beginDate;
        private String memberName;
        private String isCheck;
        private boolean status;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getBeginDate() {
            return beginDate;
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
    }
}
