/*
 * Describes a classroom response: an untyped message and an ObjBean with the classroom's name,
 * description, image, member name, id, an isYearVip int and a list of ResultListBean entries.
 * ResultListBean carries one entry's ids, title, image, watch setting, status, three prices, time
 * strings and type codes. All members are plain fields with paired accessors and no checks.
 */
package com.hr.sxzx.live.m;

import cn.lanvetix.engine.http.BaseResponseModel;

import java.util.List;

public class SxzxClassListModel extends BaseResponseModel {


    /**
     * message is typed Object here, unlike the String in the other models, so callers must check
     * its runtime type before using it as text.
     */
    private Object message;
    private ObjBean obj;

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        private String classroomDesc;
        private String classroomName;
        private String classroomImg;
        private String memberName;
        /**
         * classroomId is a String while ResultListBean.CLASSROOM_ID is an int, so matching the two
         * needs a conversion.
         */
        private String classroomId;
       /**
        * isYearVip is an int rather than a boolean; no values for it are defined in this class.
        */
       private int isYearVip;


        /**
         * This field's accessors are named getResultListBean and setResultListBean, not after
         * subjectsList, so searches by field name will not find them.
         */
        private List<SxzxClassListModel.ResultListBean> subjectsList;

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        /**
         * Returns the stored list reference itself, or null when none was set.
         */
        public List<SxzxClassListModel.ResultListBean> getResultListBean() {
            return subjectsList;
        }

        public void setResultListBean(List<SxzxClassListModel.ResultListBean> resultListBean) {
            this.subjectsList = resultListBean;
        }

        public String getClassroomDesc() {
            return classroomDesc;
        }

        public void setClassroomDesc(String classroomDesc) {
            this.classroomDesc = classroomDesc;
        }

        public String getClassroomName() {
            return classroomName;
        }

        public void setClassroomName(String classroomName) {
            this.classroomName = classroomName;
        }

        public String getClassroomImg() {
            return classroomImg;
        }

        public void setClassroomImg(String classroomImg) {
            this.classroomImg = classroomImg;
        }

        public String getClassroomId() {
            return classroomId;
        }

        public void setClassroomId(String classroomId) {
            this.classroomId = classroomId;
        }

        public int getIsYearVip() {
            return isYearVip;
        }

        public void setIsYearVip(int isYearVip) {
            this.isYearVip = isYearVip;
        }
    }

    /**
     * Static nested, so entries exist without an outer model; upper-case field names are matched
     * exactly by their accessor names.
     */
    public static class ResultListBean {

        /**
         * ID, CLASSROOM_ID and ACC_ID are ints, each 0 when never set.
         */
        private int ID;
        private int CLASSROOM_ID;
        private int ACC_ID;
        private String TITLE;
        private String IMG;
        /**
         * WATCH_AUTH is a free string; no allowed values are enforced here.
         */
        private String WATCH_AUTH;
        /**
         * STATUS and TYPE are bare integer codes with no constants defined in this class.
         */
        private int STATUS;
        /**
         * PRICE, BIZ_PRICE and BACK_PRICE are doubles, so exact equality tests on fractional
         * prices can fail; each is 0.0 when unset.
         */
        private double PRICE;
        private double BIZ_PRICE;
        private double BACK_PRICE;
        /**
         * BEGIN_DATE, HOUR_LONG and CREATE_TIME are kept as raw strings; no date or duration
         * parsing happens here.
         */
        private String BEGIN_DATE;
        private String HOUR_LONG;
        private int TYPE;
        private String CREATE_TIME;
        /**
         * VID and BIZ_TYPE are typed Object, so their runtime type must be checked before any
         * cast.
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

        /**
         * Returns the raw double as stored; no rounding or currency formatting is applied.
         */
        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public double getBIZ_PRICE() {
            return BIZ_PRICE;
        }

        public void setBIZ_PRICE(double BIZ_PRICE) {
            this.BIZ_PRICE = BIZ_PRICE;
        }

        public double getBACK_PRICE() {
            return BACK_PRICE;
        }

        public void setBACK_PRICE(double BACK_PRICE) {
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
