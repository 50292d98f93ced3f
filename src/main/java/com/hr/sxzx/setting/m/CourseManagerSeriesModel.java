/*
 * Carries a paged response: a message plus a single obj holding a total, a page size and one list
 * of result records. Unlike a response with a list at the top, obj is one object here, so the
 * records sit one level deeper, under getObj().getResultList(). Every value is stored and returned
 * unchanged, and nothing here checks that the counts match the list. Fields start at 0, 0.0 or
 * null until their setters run.
 */
package com.hr.sxzx.setting.m;

import cn.lanvetix.engine.http.BaseResponseModel;

import java.util.List;

public class CourseManagerSeriesModel extends BaseResponseModel{

    private String message;
    /**
     * A single object, not a list. It is null until setObj runs, so callers must check it before
     * reaching resultList.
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

    public static class ObjBean {

        /**
         * total and pageSize are stored as given. A total of 25 with a pageSize of 10 and a
         * resultList of 7 entries is accepted without any check.
         */
        private int total;
        private int pageSize;
        /**
         * Null until setResultList runs. An empty list stays empty and is not replaced.
         */
        private List<ResultListBean> resultList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Returns the stored reference, not a copy, so list edits made by callers change this
         * object.
         */
        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One result row. Its fields are independent values with no links to the surrounding page
         * data.
         */
        public static class ResultListBean {

            private int ROOM_ID;
            private int CTP_ID;
            private int TOPIC_ID;
            private String TOPIC_DESC;
            private String TOPIC_TITLE;
            private String TOPIC_IMG;
            /**
             * Held as a double, so the usual binary rounding applies to any sums built from it.
             */
            private double SERIES_PRICE;
            private int LSN_COUNT;
            private String CREATE_TIME;
            /**
             * The only lower-case field here. Its accessors are getLabel_name and setLabel_name,
             * so code matching on property names must use that exact casing.
             */
            private String label_name;
            private int LABEL_ID;
            private int IS_LESSON_EXTEND;
            private double GRADE_PRICE;
            private int TOPIC_GRADE;

            public int getROOM_ID() {
                return ROOM_ID;
            }

            public void setROOM_ID(int ROOM_ID) {
                this.ROOM_ID = ROOM_ID;
            }

            public int getCTP_ID() {
                return CTP_ID;
            }

            public void setCTP_ID(int CTP_ID) {
                this.CTP_ID = CTP_ID;
            }

            public int getTOPIC_ID() {
                return TOPIC_ID;
            }

            public void setTOPIC_ID(int TOPIC_ID) {
                this.TOPIC_ID = TOPIC_ID;
            }

            public String getTOPIC_DESC() {
                return TOPIC_DESC;
            }

            public void setTOPIC_DESC(String TOPIC_DESC) {
                this.TOPIC_DESC = TOPIC_DESC;
            }

            public String getTOPIC_TITLE() {
                return TOPIC_TITLE;
            }

            public void setTOPIC_TITLE(String TOPIC_TITLE) {
                this.TOPIC_TITLE = TOPIC_TITLE;
            }

            public String getTOPIC_IMG() {
                return TOPIC_IMG;
            }

            public void setTOPIC_IMG(String TOPIC_IMG) {
                this.TOPIC_IMG = TOPIC_IMG;
            }

            public double getSERIES_PRICE() {
                return SERIES_PRICE;
            }

            public void setSERIES_PRICE(double SERIES_PRICE) {
                this.SERIES_PRICE = SERIES_PRICE;
            }

            public int getLSN_COUNT() {
                return LSN_COUNT;
            }

            public void setLSN_COUNT(int LSN_COUNT) {
                this.LSN_COUNT = LSN_COUNT;
            }

            public String getCREATE_TIME() {
                return CREATE_TIME;
            }

            public void setCREATE_TIME(String CREATE_TIME) {
                this.CREATE_TIME = CREATE_TIME;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public int getLABEL_ID() {
                return LABEL_ID;
            }

            /**
             * The parameter name differs from the field, so the assignment reaches LABEL_ID
             * without this.
             */
            public void setLABEL_ID(int label_id) {
                LABEL_ID = label_id;
            }
            public int getIS_LESSON_EXTEND() {
                return IS_LESSON_EXTEND;
            }

            public void setIS_LESSON_EXTEND(int IS_LESSON_EXTEND) {
                this.IS_LESSON_EXTEND = IS_LESSON_EXTEND;
            }
            public int getTOPIC_GRADE() {
                return TOPIC_GRADE;
            }

            public void setTOPIC_GRADE(int TOPIC_GRADE) {
                this.TOPIC_GRADE = TOPIC_GRADE;
            }
            public double getGRADE_PRICE() {
                return GRADE_PRICE;
            }

            public void setGRADE_PRICE(double GRADE_PRICE) {
                this.GRADE_PRICE = GRADE_PRICE;
            }
        }
    }
}
