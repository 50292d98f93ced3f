/*
 * Holds a data list of entries that each pair an imageUrl with a skipUrl; nothing in the class
 * assigns them, so values that were never filled stay null.
 */
package com.hr.sxzx.financereport.m;

import java.util.List;

public class BusinessAdBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String imageUrl;
        private String skipUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSkipUrl() {
            return skipUrl;
        }
    }
}
