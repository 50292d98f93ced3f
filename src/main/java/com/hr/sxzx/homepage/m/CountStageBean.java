/*
 * Holds three counts and an optional stageId taken from one data record.
 */
package com.hr.sxzx.homepage.m;

/**
 * 驿站统计：驿站数量、发布和参与的活动数
 */
public class CountStageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int stageCount;
        private int stageActivityCount;
        private int stageActivityGuestCount;
        /**
         * A boxed Integer, unlike the counts, so it can be null; unboxing it into an int then
         * throws NullPointerException.
         */
        private Integer stageId;

        public int getStageCount() {
            return stageCount;
        }

        public int getStageActivityCount() {
            return stageActivityCount;
        }

        public int getStageActivityGuestCount() {
            return stageActivityGuestCount;
        }

        public Integer getStageId() {
            return stageId;
        }
    }
}
