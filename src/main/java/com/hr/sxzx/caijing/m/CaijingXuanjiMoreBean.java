/*
 * Holds a list of records, each with a program title, image, creation time and program count,
 * exposed through getters only.
 */
package com.hr.sxzx.caijing.m;

import java.util.List;

public class CaijingXuanjiMoreBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String programTitle;
        private String programImg;
        private String createTime;
        /**
         * An int count that is 0 when never set.
         */
        private int programCount;

        public String getProgramTitle() {
            return programTitle;
        }

        public String getProgramImg() {
            return programImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getProgramCount() {
            return programCount;
        }
    }
}
