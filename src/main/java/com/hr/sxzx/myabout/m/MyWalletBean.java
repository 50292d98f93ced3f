/*
 * Wallet response holding one DataBean of balances stored as doubles. data stays null until the
 * response populates it.
 */
package com.hr.sxzx.myabout.m;

/**
 * 我的钱包
 */
public class MyWalletBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double nowStore;//当前余额
        private double income;
        /**
         * Kept as its own figure. Nothing here adds or subtracts the wallet amounts from each
         * other.
         */
        private double frozenAmount;
        private double recommendAmount;

        public double getNowStore() {
            return nowStore;
        }

        public double getIncome() {
            return income;
        }

        public double getFrozenAmount() {
            return frozenAmount;
        }

        public double getRecommendAmount() {
            return recommendAmount;
        }
    }
}
