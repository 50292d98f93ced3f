/*
 * Read-only list response of room entries with text fields (name, image, description, member name,
 * label, field name) and two integer counters. beginDate is kept as a raw String, so any parsing
 * or formatting of it happens in the caller.
 */
package com.hr.sxzx.homepage.m;

import java.util.List;

/**
 * 讲堂列表
 */
public class JTListBean {

    /**
     * The getter returns this list itself, not a copy, so a caller that edits it changes what
     * every other holder of this bean sees. It is null if the payload omitted it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int roomId;
        private String name;
        private String img;
        private String roomDesc;
        private String memberName;
        private int attendClassNumber;
        private int curNum;
        private String labelName;
        private String fieldName;
        private String beginDate;

        public int getRoomId() {
            return roomId;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getRoomDesc() {
            return roomDesc;
        }

        public String getMemberName() {
            return memberName;
        }

        public int getAttendClassNumber() {
            return attendClassNumber;
        }

        public int getCurNum() {
            return curNum;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getBeginDate() {
            return beginDate;
        }
    }
}
