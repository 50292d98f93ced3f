/*
 * Bill list response: a list of raw transactions. Their type, name and amount match BillItemBean's
 * fields, but the time is still one unformatted createTime string rather than separate month-day,
 * hour-minute and weekday pieces.
 */
package com.hr.sxzx.myabout.m;

import java.util.List;

/**
 * 我的账单
 */
public class MyBillBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int tranType;
        private String tranName;
        private double changeAmount;
        private String createTime;

        public int getTranType() {
            return tranType;
        }

        public String getTranName() {
            return tranName;
        }

        public double getChangeAmount() {
            return changeAmount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
