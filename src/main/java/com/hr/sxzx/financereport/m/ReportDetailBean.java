/*
 * Holds one read-only detail record of five text fields and an integer count; data and every
 * string stay null, and count stays 0, unless reflection fills them.
 */
package com.hr.sxzx.financereport.m;

public class ReportDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String financeName;
        private String financeDesc;
        private String financeImg;
        private String memberName;
        private String introduction;
        /**
         * A plain int, so a missing value reads as 0 and cannot be told apart from a real zero.
         */
        private int count;

        public String getFinanceName() {
            return financeName;
        }

        public String getFinanceDesc() {
            return financeDesc;
        }

        public String getFinanceImg() {
            return financeImg;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getCount() {
            return count;
        }
    }
}
