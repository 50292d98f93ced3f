/*
 * Wraps a data array of people entries, each with an image URI, member name and creation time as
 * strings. Absent values stay null.
 */
package com.hr.sxzx.yizhan.m;

import java.util.List;

public class StageNumBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String imageUri;
        private String memberName;
        private String createTime;

        public String getImageUri() {
            return imageUri;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
