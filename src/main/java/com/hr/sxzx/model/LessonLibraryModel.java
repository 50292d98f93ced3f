/*
 * Holds a parsed lesson-library response: obj carries three separate lists of free, series and
 * single lessons, next to a message string. Free and single entries share the same eight camelCase
 * properties. Series entries use upper-case names, with TOPIC_TITLE instead of title and LSN_COUNT
 * instead of sum. Getters return what is stored, so lists and strings are null until set and
 * numbers read 0. The three entry classes share no supertype, so any code that shows the lists has
 * to handle each type separately.
 */
package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;

import java.util.List;

/**
 * The base response fields come from BaseResponseModel; this class adds only message and obj.
 */
public class LessonLibraryModel extends BaseResponseModel {

    /**
     * message is typed String here, while the other models in this package hold it as Object.
     */
    private String message;
    /**
     * obj stays null when nothing has set it, so check it before reading any of the three lists.
     */
    private ObjBean obj;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The three lists are independent. Any one can be null or empty while the others have entries.
     */
    public static class ObjBean {
        private List<FreeLessonListBean> freeLessonList;
        private List<SeriesLessonListBean> seriesLessonList;
        private List<SingLessonListBean> singLessonList;

        public List<SingLessonListBean> getSingLessonList() {
            return singLessonList;
        }

        public void setSingLessonList(List<SingLessonListBean> singLessonList) {
            this.singLessonList = singLessonList;
        }

        public List<SeriesLessonListBean> getSeriesLessonList() {
            return seriesLessonList;
        }

        public void setSeriesLessonList(List<SeriesLessonListBean> seriesLessonList) {
            this.seriesLessonList = seriesLessonList;
        }

        public List<FreeLessonListBean> getFreeLessonList() {
            return freeLessonList;
        }

        public void setFreeLessonList(List<FreeLessonListBean> freeLessonList) {
            this.freeLessonList = freeLessonList;
        }

        /**
         * Fields sit in two groups with accessors between them. The order of declarations does not
         * change the class.
         */
        public static class FreeLessonListBean {

            private int lsnId;
            private String title;

            public int getLsnId() {
                return lsnId;
            }

            public void setLsnId(int lsnId) {
                this.lsnId = lsnId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * topicId is stored beside lsnId, so an entry carries both ids and neither is derived
             * from the other.
             */
            private int topicId;
            private String memberName;
            /**
             * gradePrice is a double, so fractional prices are kept, unlike the int PRICE fields
             * in SxClassListModel.
             */
            private double gradePrice;
            /**
             * updateTime and sum are Object, so they accept any value, null included. Callers need
             * an instanceof check before using them as a number or text.
             */
            private Object updateTime;
            private Object sum;
            private String img;

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public double getGradePrice() {
                return gradePrice;
            }

            public void setGradePrice(double gradePrice) {
                this.gradePrice = gradePrice;
            }

            public int getTopicId() {
                return topicId;
            }

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }


            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getSum() {
                return sum;
            }

            public void setSum(Object sum) {
                this.sum = sum;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * Series entries keep upper-case field names, and the accessors repeat them, as in
         * getLSN_ID and getTOPIC_TITLE.
         */
        public static class SeriesLessonListBean {

            private int LSN_ID;
            private int TOPIC_ID;
            private String TOPIC_TITLE;
            /**
             * LSN_COUNT is a plain int and reads 0 when unset, so 0 cannot tell an empty series
             * apart from a missing value.
             */
            private int LSN_COUNT;
            private String MEMBER_NAME;
            private String IMG;
            private double GRADE_PRICE;
            /**
             * UPDATE_TIME is untyped like updateTime in the other entry classes and needs the same
             * type check before use.
             */
            private Object UPDATE_TIME;

            public int getLSN_ID() {
                return LSN_ID;
            }

            public void setLSN_ID(int LSN_ID) {
                this.LSN_ID = LSN_ID;
            }

            public String getTOPIC_TITLE() {
                return TOPIC_TITLE;
            }

            public void setTOPIC_TITLE(String TOPIC_TITLE) {
                this.TOPIC_TITLE = TOPIC_TITLE;
            }

            public String getMEMBER_NAME() {
                return MEMBER_NAME;
            }

            public void setMEMBER_NAME(String MEMBER_NAME) {
                this.MEMBER_NAME = MEMBER_NAME;
            }

            public double getGRADE_PRICE() {
                return GRADE_PRICE;
            }

            public void setGRADE_PRICE(double GRADE_PRICE) {
                this.GRADE_PRICE = GRADE_PRICE;
            }

            public int getTOPIC_ID() {
                return TOPIC_ID;
            }

            public void setTOPIC_ID(int TOPIC_ID) {
                this.TOPIC_ID = TOPIC_ID;
            }

            public int getLSN_COUNT() {
                return LSN_COUNT;
            }

            public void setLSN_COUNT(int LSN_COUNT) {
                this.LSN_COUNT = LSN_COUNT;
            }

            public Object getUPDATE_TIME() {
                return UPDATE_TIME;
            }

            public void setUPDATE_TIME(Object UPDATE_TIME) {
                this.UPDATE_TIME = UPDATE_TIME;
            }

            public String getIMG() {
                return IMG;
            }

            public void setIMG(String IMG) {
                this.IMG = IMG;
            }

        }

        /**
         * Declares the same eight fields with the same types as FreeLessonListBean. The two share
         * no code, so a change to one leaves the other as it is.
         */
        public static class SingLessonListBean {

            private int lsnId;
            private int topicId;
            private String title;
            private String memberName;
            private double gradePrice;
            private Object updateTime;
            /**
             * sum is Object here as well; check its type before doing arithmetic with it.
             */
            private Object sum;
            private String img;

            public int getLsnId() {
                return lsnId;
            }

            public void setLsnId(int lsnId) {
                this.lsnId = lsnId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public double getGradePrice() {
                return gradePrice;
            }

            public void setGradePrice(double gradePrice) {
                this.gradePrice = gradePrice;
            }

            public int getTopicId() {
                return topicId;
            }

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getSum() {
                return sum;
            }

            public void setSum(Object sum) {
                this.sum = sum;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
