/*
 * Holds one response payload as plain mutable data: a message string and a list of flat records,
 * each record a set of int, double and String fields reached only through matching get and set
 * methods. Nothing here computes, validates or converts, so every value comes back from its getter
 * exactly as it was handed to the setter. The class adds these two members on top of what
 * BaseResponseModel already carries. With only the default constructor, a new instance has a null
 * message and a null list until the setters run.
 */
package com.hr.sxzx.setting.m;

import cn.lanvetix.engine.http.BaseResponseModel;

import java.util.List;

/**
 * Extending BaseResponseModel lets an instance go wherever that type is expected; changing the
 * parent changes which callers can accept it.
 */
public class CourseManagerListModel extends BaseResponseModel{

    private String message;
    /**
     * Null until setObj is called. Readers must handle both a null list and an empty one, because
     * nothing here replaces either with a default.
     */
    private List<ObjBean> obj;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing records through
     * the result changes this model.
     */
    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * Static nested class, so records can be built without an enclosing response instance. Any
     * field never set reads as 0, 0.0 or null.
     */
    public static class ObjBean {

        private int CRL_ID;
        private int ROOM_ID;
        private int LSN_ID;
        private String TITLE;
        private String IMG;
        private int LSN_TYPE;
        private String WATCH_AUTH;
        /**
         * Date and time values are kept as raw text and never parsed here, so any format is
         * accepted. Ordering two records by time needs parsing first, since string order only
         * matches time order for fixed-width formats.
         */
        private String BEGIN_DATE;
        private String LSN_DESC;
        private int CURSTATUS;
        private String HOUR_LONG;
        /**
         * The price fields are doubles, so arithmetic on them follows binary floating point:
         * adding 0.1 and 0.2 gives 0.30000000000000004, not 0.3.
         */
        private double LIVE_PRICE;
        private double BACK_PRICE;
        private String CREATE_TIME;
        private int IS_BROADCAST;
        private int SHOWEDIT;
        private int LSN_GRADE;
        private double GRADE_PRICE;
        private int IS_LESSON_EXTEND;
        private int IS_BE_PURCHASED;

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

        public int getIS_LESSON_EXTEND() {
            return IS_LESSON_EXTEND;
        }

        public void setIS_LESSON_EXTEND(int IS_LESSON_EXTEND) {
            this.IS_LESSON_EXTEND = IS_LESSON_EXTEND;
        }

        public int getCRL_ID() {
            return CRL_ID;
        }

        public void setCRL_ID(int CRL_ID) {
            this.CRL_ID = CRL_ID;
        }

        public int getROOM_ID() {
            return ROOM_ID;
        }

        public void setROOM_ID(int ROOM_ID) {
            this.ROOM_ID = ROOM_ID;
        }

        public int getLSN_ID() {
            return LSN_ID;
        }

        public void setLSN_ID(int LSN_ID) {
            this.LSN_ID = LSN_ID;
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

        public int getLSN_TYPE() {
            return LSN_TYPE;
        }

        public void setLSN_TYPE(int LSN_TYPE) {
            this.LSN_TYPE = LSN_TYPE;
        }

        public String getWATCH_AUTH() {
            return WATCH_AUTH;
        }

        public void setWATCH_AUTH(String WATCH_AUTH) {
            this.WATCH_AUTH = WATCH_AUTH;
        }

        public String getBEGIN_DATE() {
            return BEGIN_DATE;
        }

        public void setBEGIN_DATE(String BEGIN_DATE) {
            this.BEGIN_DATE = BEGIN_DATE;
        }

        public String getLSN_DESC() {
            return LSN_DESC;
        }

        public void setLSN_DESC(String LSN_DESC) {
            this.LSN_DESC = LSN_DESC;
        }

        public int getCURSTATUS() {
            return CURSTATUS;
        }

        public void setCURSTATUS(int CURSTATUS) {
            this.CURSTATUS = CURSTATUS;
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

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public int getIS_BROADCAST() {
            return IS_BROADCAST;
        }

        public void setIS_BROADCAST(int IS_BROADCAST) {
            this.IS_BROADCAST = IS_BROADCAST;
        }

        public int getSHOWEDIT() {
            return SHOWEDIT;
        }

        public void setSHOWEDIT(int SHOWEDIT) {
            this.SHOWEDIT = SHOWEDIT;
        }

        public int getIS_BE_PURCHASED() {
            return IS_BE_PURCHASED;
        }

        /**
         * The parameter is spelled in lower case, but it still writes the upper-case field, and
         * the accessor pair keeps the IS_BE_PURCHASED spelling.
         */
        public void setIS_BE_PURCHASED(int is_be_purchased) {
            this.IS_BE_PURCHASED = is_be_purchased;
        }
    }
}
