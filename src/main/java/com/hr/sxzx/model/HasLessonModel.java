package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;

/**
 * 已购课程
 */
public class HasLessonModel extends BaseResponseModel {

    public static class ObjBean {

        private int lsnId;
        private String title;
        private String img;
        private String memberName;
        private double gradePrice;
        private int sum;//已购人数

        public int getLsnId() {
            return lsnId;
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
