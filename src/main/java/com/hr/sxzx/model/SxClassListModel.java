/*
 * Holds a response whose obj is a list of class entries rather than a single object, next to an
 * untyped message. Each entry is a flat record of upper-case fields with accessors named after
 * them. Prices are whole ints, start date, duration and creation time are kept as text, and VID
 * and BIZ_TYPE are untyped. Getters return stored values without conversion.
 */
package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;

import java.util.List;

public class SxClassListModel extends BaseResponseModel {

    private Object message;
    /**
     * obj is a list, and getObj returns null until it is set, so check for null before iterating.
     */
    private List<ObjBean> obj;

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * This ObjBean is unrelated to the nested classes of the same name in other models, so refer
     * to it through SxClassListModel.ObjBean.
     */
    public static class ObjBean {
        /**
         * ID : 11
         * CLASSROOM_ID : 68
         * ACC_ID : 1
         * TITLE : 最这个好听
         * IMG : null
         * WATCH_AUTH : VIP
         * STATUS : 0
         * PRICE : 23
         * BIZ_PRICE : 4
         * BACK_PRICE : 2
         * BEGIN_DATE : null
         * HOUR_LONG : null
         * TYPE : 0
         * CREATE_TIME : 2019-04-22 15:20:57
         * VID : null
         * BIZ_TYPE : null
         */

        private int ID;
        /**
         * CLASSROOM_ID and ACC_ID are separate ints next to the entry's own ID; each reads 0 when
         * unset.
         */
        private int CLASSROOM_ID;
        private int ACC_ID;
        private String TITLE;
        private String IMG;
        /**
         * WATCH_AUTH is kept as free text with no check on its value.
         */
        private String WATCH_AUTH;
        /**
         * STATUS and TYPE are ints that read 0 when unset, which looks the same as a real 0.
         */
        private int STATUS;
        /**
         * PRICE, BIZ_PRICE and BACK_PRICE are ints, so they cannot hold fractional amounts, unlike
         * gradePrice in LessonLibraryModel.
         */
        private int PRICE;
        private int BIZ_PRICE;
        private int BACK_PRICE;
        /**
         * BEGIN_DATE and HOUR_LONG are kept as strings with no parsing. Callers that need a date
         * or a length must convert them and handle null.
         */
        private String BEGIN_DATE;
        private String HOUR_LONG;
        private int TYPE;
        /**
         * CREATE_TIME is also plain text. Comparing or sorting by time needs parsing first.
         */
        private String CREATE_TIME;
        /**
         * VID and BIZ_TYPE are Object, so check their type before use.
         */
        private Object VID;
        private Object BIZ_TYPE;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getCLASSROOM_ID() {
            return CLASSROOM_ID;
        }

        public void setCLASSROOM_ID(int CLASSROOM_ID) {
            this.CLASSROOM_ID = CLASSROOM_ID;
        }

        public int getACC_ID() {
            return ACC_ID;
        }

        public void setACC_ID(int ACC_ID) {
            this.ACC_ID = ACC_ID;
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

        public String getWATCH_AUTH() {
            return WATCH_AUTH;
        }

        public void setWATCH_AUTH(String WATCH_AUTH) {
            this.WATCH_AUTH = WATCH_AUTH;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public int getPRICE() {
            return PRICE;
        }

        public void setPRICE(int PRICE) {
            this.PRICE = PRICE;
        }

        public int getBIZ_PRICE() {
            return BIZ_PRICE;
        }

        public void setBIZ_PRICE(int BIZ_PRICE) {
            this.BIZ_PRICE = BIZ_PRICE;
        }

        public int getBACK_PRICE() {
            return BACK_PRICE;
        }

        public void setBACK_PRICE(int BACK_PRICE) {
            this.BACK_PRICE = BACK_PRICE;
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

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public Object getVID() {
            return VID;
        }

        public void setVID(Object VID) {
            this.VID = VID;
        }

        public Object getBIZ_TYPE() {
            return BIZ_TYPE;
        }

        public void setBIZ_TYPE(Object BIZ_TYPE) {
            this.BIZ_TYPE = BIZ_TYPE;
        }
    }
}
