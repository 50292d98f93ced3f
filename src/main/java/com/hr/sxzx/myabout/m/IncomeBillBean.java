/*
 * Withdrawal records response: a list of DataBean entries, each an amount and a raw creation-time
 * string. data stays null unless the response populated it, so check it before iterating.
 */
package com.hr.sxzx.myabout.m;

import java.util.List;

/**
 * 提现记录
 */
public class IncomeBillBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private double changeAmount;
        private String createTime;

        public double getChangeAmount() {
            return changeAmount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
