/*
 * Response model that adds a list of topic records to the fields inherited from BaseResponseModel.
 * Each record carries a topic id, title, image, member name, a price and a sum.
 */
package com.hr.sxzx.courselib.m;

import cn.lanvetix.engine.http.BaseResponseModel;
import java.util.List;

public class HasTopicListModel extends BaseResponseModel {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {

        private int topicId;
        private String title;
        private String img;
        private String memberName;
        /**
         * Held as a double, so any rounding for display is left to the caller.
         */
        private double gradePrice;
        private int sum;

        public int getTopicId() {
            return topicId;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getMemberName() {
            return memberName;
        }

        public double getGradePrice() {
            return gradePrice;
        }

        public int getSum() {
            return sum;
        }
    }
}
