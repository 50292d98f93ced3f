/*
 * Holds one paged comment response: an envelope with an int code, a message and an ObjBean that
 * carries the total, the page size and the list of comment rows. The classes only store and return
 * values and fetch, validate or compute nothing. Each getter returns exactly what the matching
 * setter last stored, or the Java default (0 or null) if it was never set.
 */
package com.hr.sxzx.live.m;

import java.io.Serializable;
import java.util.List;

//评论列表
public class CommentListBean implements Serializable {

    /**
     * No range is enforced, and an unset code reads as 0, so a missing code and a code of 0 look
     * the same.
     */
    private int code;
    private String message;
    /**
     * ObjBean and ResultListBean do not implement Serializable, so standard Java serialization of
     * this object throws NotSerializableException once obj is non-null. There is no
     * serialVersionUID either, so the JVM derives one from the class shape.
     */
    private ObjBean obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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
         * total and pageSize are stored as given; nothing checks that resultList.size() is at most
         * pageSize or that total covers it.
         */
        private int total;
        private int pageSize;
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
         * Returns the stored list itself, not a copy, so changes a caller makes to it change this
         * bean; it is null if never set.
         */
        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        public static class ResultListBean {

            private int COMM_ID;
            private int ACC_ID;
            private String ACC_NAME;
            private String MEMBER_NAME;
            /**
             * Declared as Object rather than String, so callers must check the runtime type before
             * casting; whatever was set is returned unchanged.
             */
            private Object INTRODUCTION;
            private String IMAGE_URI;
            private int STAR;
            private int LSN_ID;
            private String COMMENT_DESC;
            private int LIKE_COUNT;
            private int REPLY_ID;
            /**
             * CREATE_TIME stays a raw String; no date format is parsed or checked here.
             */
            private String CREATE_TIME;
            /**
             * IS_LIKE is a plain int, not a boolean, so any value can be stored and callers decide
             * which values count as true.
             */
            private int IS_LIKE;
            private int COUNT_COMMENT;

            public int getCOMM_ID() {
                return COMM_ID;
            }

            public void setCOMM_ID(int COMM_ID) {
                this.COMM_ID = COMM_ID;
            }

            public int getACC_ID() {
                return ACC_ID;
            }

            public void setACC_ID(int ACC_ID) {
                this.ACC_ID = ACC_ID;
            }

            public String getACC_NAME() {
                return ACC_NAME;
            }

            public void setACC_NAME(String ACC_NAME) {
                this.ACC_NAME = ACC_NAME;
            }

            public String getMEMBER_NAME() {
                return MEMBER_NAME;
            }

            public void setMEMBER_NAME(String MEMBER_NAME) {
                this.MEMBER_NAME = MEMBER_NAME;
            }

            public Object getINTRODUCTION() {
                return INTRODUCTION;
            }

            public void setINTRODUCTION(Object INTRODUCTION) {
                this.INTRODUCTION = INTRODUCTION;
            }

            public String getIMAGE_URI() {
                return IMAGE_URI;
            }

            public void setIMAGE_URI(String IMAGE_URI) {
                this.IMAGE_URI = IMAGE_URI;
            }

            public int getSTAR() {
                return STAR;
            }

            public void setSTAR(int STAR) {
                this.STAR = STAR;
            }

            public int getLSN_ID() {
                return LSN_ID;
            }

            public void setLSN_ID(int LSN_ID) {
                this.LSN_ID = LSN_ID;
            }

            public String getCOMMENT_DESC() {
                return COMMENT_DESC;
            }

            public void setCOMMENT_DESC(String COMMENT_DESC) {
                this.COMMENT_DESC = COMMENT_DESC;
            }

            public int getLIKE_COUNT() {
                return LIKE_COUNT;
            }

            public void setLIKE_COUNT(int LIKE_COUNT) {
                this.LIKE_COUNT = LIKE_COUNT;
            }

            public int getREPLY_ID() {
                return REPLY_ID;
            }

            public void setREPLY_ID(int REPLY_ID) {
                this.REPLY_ID = REPLY_ID;
            }

            public String getCREATE_TIME() {
                return CREATE_TIME;
            }

            public void setCREATE_TIME(String CREATE_TIME) {
                this.CREATE_TIME = CREATE_TIME;
            }

            public int getIS_LIKE() {
                return IS_LIKE;
            }

            public void setIS_LIKE(int IS_LIKE) {
                this.IS_LIKE = IS_LIKE;
            }

            public int getCOUNT_COMMENT() {
                return COUNT_COMMENT;
            }

            public void setCOUNT_COMMENT(int COUNT_COMMENT) {
                this.COUNT_COMMENT = COUNT_COMMENT;
            }
        }
    }
}
