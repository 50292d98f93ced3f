/*
 * Models a two-level response: a message and a list of outer records, each carrying its own list
 * of inner LESSONLISTBean records. Data flows only one way, from setters into fields and back out
 * through getters, with no logic linking the levels. Values that appear at both levels, such as
 * TOPIC_ID, ACC_ID and IS_LESSON_EXTEND, are stored separately and never synchronised, so an inner
 * record can disagree with its outer record. Several fields are declared as Object rather than a
 * concrete type, so their contents must be type-checked before use. All fields start at Java
 * defaults until set.
 */
package com.hr.sxzx.setting.m;

import cn.lanvetix.engine.http.BaseResponseModel;

import java.util.List;

/**
 * Extending BaseResponseModel lets this response go wherever that base type is expected; it adds
 * only message and obj.
 */
public class CourseManagerModel extends BaseResponseModel{

    private String message;
    /**
     * Null until setObj runs. An empty list and a null list are different states, and nothing here
     * turns one into the other.
     */
    private List<ObjBean> obj;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Hands back the stored reference, not a copy, so edits to the returned list are edits to this
     * response.
     */
    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One outer record. Its LESSON_LIST holds the nested records, while the remaining fields are
     * scalar values stored as given.
     */
    public static class ObjBean {

        private int ACC_ID;
        private int TOPIC_ID;
        private int TOPIC_TYPE;
        private String TOPIC_TITLE;
        private String TOPIC_IMG;
        private String TOPIC_DESC;
        /**
         * Declared as Object, so any value can be stored. Callers must test with instanceof before
         * casting, or a wrong guess throws ClassCastException at the cast.
         */
        private Object SERIES_PRICE_DESC;
        /**
         * Stored as a double, so it carries binary rounding: 0.1 plus 0.2 yields
         * 0.30000000000000004.
         */
        private double SERIES_PRICE;
        /**
         * Nothing ties this count to the size of LESSON_LIST. A record with LSN_COUNT 5 and a list
         * of 3 entries is kept exactly as given.
         */
        private int LSN_COUNT;
        private String CREATE_TIME;
        /**
         * Unlike CREATE_TIME, which is a String, this is an Object, so its runtime type must be
         * checked before it is treated as text.
         */
        private Object UPDATE_TIME;
        private int DELETE_STATE;
        /**
         * Object here but int in LESSONLISTBean and in the other list models. Reading it as a
         * number needs a cast to a boxed type, and unboxing a null there throws
         * NullPointerException.
         */
        private Object IS_LESSON_EXTEND;
        private int TOPIC_GRADE;
        private double GRADE_PRICE;
        private int TOPIC_FROM;
        /**
         * Null until setLESSON_LIST runs. Each entry holds its own TOPIC_ID and ACC_ID, which are
         * not checked against this record's values.
         */
        private List<LESSONLISTBean> LESSON_LIST;

        public int getTOPIC_ID() {
            return TOPIC_ID;
        }

        public void setTOPIC_ID(int TOPIC_ID) {
            this.TOPIC_ID = TOPIC_ID;
        }

        public int getACC_ID() {
            return ACC_ID;
        }

        public void setACC_ID(int ACC_ID) {
            this.ACC_ID = ACC_ID;
        }

        public int getTOPIC_TYPE() {
            return TOPIC_TYPE;
        }

        public void setTOPIC_TYPE(int TOPIC_TYPE) {
            this.TOPIC_TYPE = TOPIC_TYPE;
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

        public String getTOPIC_DESC() {
            return TOPIC_DESC;
        }

        public void setTOPIC_DESC(String TOPIC_DESC) {
            this.TOPIC_DESC = TOPIC_DESC;
        }

        public Object getSERIES_PRICE_DESC() {
            return SERIES_PRICE_DESC;
        }

        public void setSERIES_PRICE_DESC(Object SERIES_PRICE_DESC) {
            this.SERIES_PRICE_DESC = SERIES_PRICE_DESC;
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

        public Object getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public void setUPDATE_TIME(Object UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }

        public int getDELETE_STATE() {
            return DELETE_STATE;
        }

        public void setDELETE_STATE(int DELETE_STATE) {
            this.DELETE_STATE = DELETE_STATE;
        }

        public Object getIS_LESSON_EXTEND() {
            return IS_LESSON_EXTEND;
        }

        public void setIS_LESSON_EXTEND(Object IS_LESSON_EXTEND) {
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

        public int getTOPIC_FROM() {
            return TOPIC_FROM;
        }

        public void setTOPIC_FROM(int TOPIC_FROM) {
            this.TOPIC_FROM = TOPIC_FROM;
        }

        /**
         * Returns the stored list reference, so changes through it alter this record's nested
         * entries directly.
         */
        public List<LESSONLISTBean> getLESSON_LIST() {
            return LESSON_LIST;
        }

        /**
         * Stores the caller's list reference as is, so later changes the caller makes to that list
         * show up here too.
         */
        public void setLESSON_LIST(List<LESSONLISTBean> LESSON_LIST) {
            this.LESSON_LIST = LESSON_LIST;
        }

        /**
         * Static nested record inside ObjBean, creatable on its own without an outer instance. Its
         * fields start at 0, 0.0 or null until set.
         */
        public static class LESSONLISTBean {

            private int LSN_ID;
            /**
             * Kept separately from the outer record's ACC_ID; the two may hold different values.
             */
            private int ACC_ID;
            private int ANCHOR_ID;
            private String TITLE;
            private String IMG;
            /**
             * Object-typed like LSN_NOTICE, VID, FILEID and FILE_NAME below, so each needs a
             * runtime type check before use.
             */
            private Object DETAILS;
            private int LSN_TYPE;
            private int LSN_GRADE;
            private double GRADE_PRICE;
            private String LSN_DESC;
            private Object LSN_NOTICE;
            private int CURSTATUS;
            private String WATCH_AUTH;
            private int WATCH_NUM;
            /**
             * Kept as unparsed text, like CREATE_TIME, so any format is accepted and time
             * comparisons need parsing first.
             */
            private String BEGIN_DATE;
            private String HOUR_LONG;
            /**
             * Both prices are doubles and share the usual floating-point rounding; comparing them
             * for exact equality can fail after arithmetic.
             */
            private double LIVE_PRICE;
            private double BACK_PRICE;
            private int AUDIT_STATUS;
            private int IS_BROADCAST;
            private Object VID;
            private Object FILEID;
            private Object FILE_NAME;
            private int IS_GIFT_TOALL;
            private int IS_LUCKY_TOALL;
            /**
             * int here, whereas the enclosing ObjBean holds the same-named value as Object. Code
             * moving the value between the two levels must convert it.
             */
            private int IS_LESSON_EXTEND;
            private int IS_SERIES_TOALL;
            private String CREATE_TIME;
            private Object UPDATE_TIME;
            private int DELETE_STATE;
            private int LSN_FROM;
            /**
             * Independent of the enclosing record's TOPIC_ID. Nothing here keeps them equal, so
             * code that groups entries should decide which one to trust.
             */
            private int TOPIC_ID;
            private int IS_BE_PURCHASED;

            public int getIS_BE_PURCHASED() {
                return IS_BE_PURCHASED;
            }

            /**
             * The lower-case parameter still writes the upper-case IS_BE_PURCHASED field.
             */
            public void setIS_BE_PURCHASED(int is_be_purchased) {
                this.IS_BE_PURCHASED = is_be_purchased;
            }

            public int getLSN_ID() {
                return LSN_ID;
            }

            public void setLSN_ID(int LSN_ID) {
                this.LSN_ID = LSN_ID;
            }

            public int getACC_ID() {
                return ACC_ID;
            }

            public void setACC_ID(int ACC_ID) {
                this.ACC_ID = ACC_ID;
            }

            public int getANCHOR_ID() {
                return ANCHOR_ID;
            }

            public void setANCHOR_ID(int ANCHOR_ID) {
                this.ANCHOR_ID = ANCHOR_ID;
            }

            public String getTITLE() {
                return TITLE;
            }

            public void setTITLE(String TITLE) {
                this.TITLE = TITLE;
            }

            public String getIMG() {
                return IMG;
            }

            public void setIMG(String IMG) {
                this.IMG = IMG;
            }

            public Object getDETAILS() {
                return DETAILS;
            }

            public void setDETAILS(Object DETAILS) {
                this.DETAILS = DETAILS;
            }

            public int getLSN_TYPE() {
                return LSN_TYPE;
            }

            public void setLSN_TYPE(int LSN_TYPE) {
                this.LSN_TYPE = LSN_TYPE;
            }

            public int getLSN_GRADE() {
                return LSN_GRADE;
            }

            public void setLSN_GRADE(int LSN_GRADE) {
                this.LSN_GRADE = LSN_GRADE;
            }

            public double getGRADE_PRICE() {
                return GRADE_PRICE;
            }

            public void setGRADE_PRICE(double GRADE_PRICE) {
                this.GRADE_PRICE = GRADE_PRICE;
            }

            public String getLSN_DESC() {
                return LSN_DESC;
            }

            public void setLSN_DESC(String LSN_DESC) {
                this.LSN_DESC = LSN_DESC;
            }

            public Object getLSN_NOTICE() {
                return LSN_NOTICE;
            }

            public void setLSN_NOTICE(Object LSN_NOTICE) {
                this.LSN_NOTICE = LSN_NOTICE;
            }

            public int getCURSTATUS() {
                return CURSTATUS;
            }

            public void setCURSTATUS(int CURSTATUS) {
                this.CURSTATUS = CURSTATUS;
            }

            public String getWATCH_AUTH() {
                return WATCH_AUTH;
            }

            public void setWATCH_AUTH(String WATCH_AUTH) {
                this.WATCH_AUTH = WATCH_AUTH;
            }

            public int getWATCH_NUM() {
                return WATCH_NUM;
            }

            public void setWATCH_NUM(int WATCH_NUM) {
                this.WATCH_NUM = WATCH_NUM;
            }

            public String getBEGIN_DATE() {
                return BEGIN_DATE;
            }

            public void setBEGIN_DATE(String BEGIN_DATE) {
                this.BEGIN_DATE = BEGIN_DATE;
            }

            public String getHOUR_LONG() {
                return HOUR_LONG;
            }

            public void setHOUR_LONG(String HOUR_LONG) {
                this.HOUR_LONG = HOUR_LONG;
            }

            public double getLIVE_PRICE() {
                return LIVE_PRICE;
            }

            public void setLIVE_PRICE(double LIVE_PRICE) {
                this.LIVE_PRICE = LIVE_PRICE;
            }

            public double getBACK_PRICE() {
                return BACK_PRICE;
            }

            public void setBACK_PRICE(double BACK_PRICE) {
                this.BACK_PRICE = BACK_PRICE;
            }

            public int getAUDIT_STATUS() {
                return AUDIT_STATUS;
            }

            public void setAUDIT_STATUS(int AUDIT_STATUS) {
                this.AUDIT_STATUS = AUDIT_STATUS;
            }

            public int getIS_BROADCAST() {
                return IS_BROADCAST;
            }

            public void setIS_BROADCAST(int IS_BROADCAST) {
                this.IS_BROADCAST = IS_BROADCAST;
            }

            /**
             * Returns the stored Object unchanged. Its runtime type depends entirely on what was
             * passed to setVID.
             */
            public Object getVID() {
                return VID;
            }

            public void setVID(Object VID) {
                this.VID = VID;
            }

            public Object getFILEID() {
                return FILEID;
            }

            public void setFILEID(Object FILEID) {
                this.FILEID = FILEID;
            }

            public Object getFILE_NAME() {
                return FILE_NAME;
            }

            public void setFILE_NAME(Object FILE_NAME) {
                this.FILE_NAME = FILE_NAME;
            }

            public int getIS_GIFT_TOALL() {
                return IS_GIFT_TOALL;
            }

            public void setIS_GIFT_TOALL(int IS_GIFT_TOALL) {
                this.IS_GIFT_TOALL = IS_GIFT_TOALL;
            }

            public int getIS_LUCKY_TOALL() {
                return IS_LUCKY_TOALL;
            }

            public void setIS_LUCKY_TOALL(int IS_LUCKY_TOALL) {
                this.IS_LUCKY_TOALL = IS_LUCKY_TOALL;
            }

            /**
             * Returns a primitive int, so it never returns null and gives 0 when the field was
             * never set.
             */
            public int getIS_LESSON_EXTEND() {
                return IS_LESSON_EXTEND;
            }

            public void setIS_LESSON_EXTEND(int IS_LESSON_EXTEND) {
                this.IS_LESSON_EXTEND = IS_LESSON_EXTEND;
            }

            public int getIS_SERIES_TOALL() {
                return IS_SERIES_TOALL;
            }

            public void setIS_SERIES_TOALL(int IS_SERIES_TOALL) {
                this.IS_SERIES_TOALL = IS_SERIES_TOALL;
            }

            public String getCREATE_TIME() {
                return CREATE_TIME;
            }

            public void setCREATE_TIME(String CREATE_TIME) {
                this.CREATE_TIME = CREATE_TIME;
            }

            public Object getUPDATE_TIME() {
                return UPDATE_TIME;
            }

            public void setUPDATE_TIME(Object UPDATE_TIME) {
                this.UPDATE_TIME = UPDATE_TIME;
            }

            public int getDELETE_STATE() {
                return DELETE_STATE;
            }

            public void setDELETE_STATE(int DELETE_STATE) {
                this.DELETE_STATE = DELETE_STATE;
            }

            public int getLSN_FROM() {
                return LSN_FROM;
            }

            public void setLSN_FROM(int LSN_FROM) {
                this.LSN_FROM = LSN_FROM;
            }

            public int getTOPIC_ID() {
                return TOPIC_ID;
            }

            public void setTOPIC_ID(int TOPIC_ID) {
                this.TOPIC_ID = TOPIC_ID;
            }
        }
    }
}
