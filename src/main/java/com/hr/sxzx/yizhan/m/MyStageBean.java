/*
 * Wraps a data array of entries with id, name, description, image and creation time. Only the
 * inner DataBean implements Serializable. A single entry can therefore go into an Intent or Bundle
 * as a Serializable extra, while the wrapper itself cannot.
 */
package com.hr.sxzx.yizhan.m;

import java.io.Serializable;
import java.util.List;

public class MyStageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String desc;
        private String img;
        private String createTime;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
