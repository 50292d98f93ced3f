/*
 * Holds a list response whose entries each carry topic and room ids, a title, an image, a double
 * price and a count. Only getters exist, so every field keeps its Java default (null list, 0, 0.0)
 * unless it is filled reflectively.
 */
package com.hr.sxzx.homepage.m;

import java.util.List;

/**
 * 首页精品更多
 */
public class HomepageGoodsBean {

    /**
     * Null when the payload lacked this list, so callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int topicId;
        private int roomId;
        private String topicTitle;
        private String topicImg;
        private double seriesPrice;
        private int countNumber;

        public int getTopicId() {
            return topicId;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public String getTopicImg() {
            return topicImg;
        }

        public double getSeriesPrice() {
            return seriesPrice;
        }

        public int getCountNumber() {
            return countNumber;
        }
    }
}
