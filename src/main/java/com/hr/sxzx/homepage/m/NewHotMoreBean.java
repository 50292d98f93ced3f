/*
 * Read-only list response of topic entries: ids, a type code, title, image URI, a creation time as
 * a raw String, a count and a double price. With only getters, the values come solely from
 * reflective filling.
 */
package com.hr.sxzx.homepage.m;

import java.util.List;

/**
 * 最新/热门更多
 */
public class NewHotMoreBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int topicId;
        private int roomId;
        /**
         * Other values are not rejected here; getTopicType returns whatever was stored, or 0 if
         * absent.
         */
        private int topicType;//1音频 2视频
        private String topicTitle;
        private String imageUri;
        private String createTime;
        private int num;
        private double seriesPrice;

        public int getTopicId() {
            return topicId;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getTopicType() {
            return topicType;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public String getImageUri() {
            return imageUri;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getNum() {
            return num;
        }

        public double getSeriesPrice() {
            return seriesPrice;
        }
    }
}
