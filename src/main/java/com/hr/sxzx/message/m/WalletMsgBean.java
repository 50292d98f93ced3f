package com.hr.sxzx.message.m;

import java.util.List;

/**
 * 钱包消息
 */
public class WalletMsgBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int isRead;//0未读 1已读
        private String title;
        private String content;
        private String createTime;

        public int getId() {
            return id;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
