/*
 * Holds a list of entries, each with two ints and two strings; ints that were never filled read as
 * 0 and strings as null.
 */
package com.hr.sxzx.homepage.m;

import java.util.List;

/**
 * 首页每日财讯
 */
public class HomeFinanceBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * Kept separate from id; ReportProgramListBean's entries carry the same id and financeId
         * pair.
         */
        private int financeId;
        private String programTitle;
        private String programImg;

        public int getId() {
            return id;
        }

        public int getFinanceId() {
            return financeId;
        }

        public String getProgramTitle() {
            return programTitle;
        }

        public String getProgramImg() {
            return programImg;
        }
    }
}
