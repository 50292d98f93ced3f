/*
 * Holds one detail object: a name, description and image, plus a nested list of activity entries.
 * Parsing fills everything by reflection, since no setters exist. The outer data object is single
 * here, unlike the list-shaped wrappers beside it.
 */
package com.hr.sxzx.yizhan.m;

import java.util.List;

public class StageDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String desc;
        private String img;
        /**
         * Null when the response omits the list, so callers must check before iterating.
         */
        private List<StageActivityVosBean> stageActivityVos;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public List<StageActivityVosBean> getStageActivityVos() {
            return stageActivityVos;
        }

        /**
         * Each nested entry repeats the summary fields an activity list needs: id, name, title,
         * image, address, begin and end dates, and a boolean status that defaults to false.
         */
        public static class StageActivityVosBean {

            private int id;
            private String name;
            private String title;
            private String img;
            private String address;
            private String beginDate;
            private String endDate;
            private boolean status;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getAddress() {
                return address;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public boolean isStatus() {
                return status;
            }
        }
    }
}
