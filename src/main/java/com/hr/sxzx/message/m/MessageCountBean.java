package com.hr.sxzx.message.m;

/**
 * 未读消息数
 */
public class MessageCountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int bussinessCount;
        private int collegeCount;
        private int walletCount;

        public int getBussinessCount() {
            return bussinessCount;
        }

        public int getCollegeCount() {
            return collegeCount;
        }

        public int getWalletCount() {
            return walletCount;
        }
    }
}
