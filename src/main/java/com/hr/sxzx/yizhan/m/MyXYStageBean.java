/*
 * Wraps a data array of entries, each holding an id and a stage-prefixed name, description and
 * image. With only getters, the values come from reflection-based parsing and default to null or 0
 * when absent.
 */
package com.hr.sxzx.yizhan.m;

import java.util.List;

public class MyXYStageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String stageName;
        private String stageDesc;
        private String stageImg;

        public int getId() {
            return id;
        }

        public String getStageName() {
            return stageName;
        }

        public String getStageDesc() {
            return stageDesc;
        }

        public String getStageImg() {
            return stageImg;
        }
    }
}
