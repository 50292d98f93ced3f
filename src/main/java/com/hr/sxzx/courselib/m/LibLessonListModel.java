/*
 * Response model that adds a list of lesson records to the inherited response fields. Each record
 * carries lesson and topic ids, an image, title, member name, price and a sum.
 */
package com.hr.sxzx.courselib.m;

import cn.lanvetix.engine.http.BaseResponseModel;
import java.util.List;

public class LibLessonListModel extends BaseResponseModel {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {

        private int lsnId;
        private int topicId;
        /**
         * Typed as Object, so callers must check and cast it before using it as an image
         * reference.
         */
        private Object img;
        private String title;
        private String memberName;
        /**
         * Price held as a double.
         */
        private double gradePrice;
        private int sum;

        public int getLsnId() {
            return lsnId;
        }

        public int getTopicId() {
            return topicId;
        }

        public Object getImg() {
            return img;
        }

        public String getTitle() {
            return title;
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
