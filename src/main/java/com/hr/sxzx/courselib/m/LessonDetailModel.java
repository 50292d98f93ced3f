/*
 * Holds a lesson-detail response: a message string and an obj that pairs one room record with one
 * lesson record. Every accessor reads or writes one field with no checks, conversion or copying,
 * so a caller gets back exactly what was last stored. Fields never set keep Java defaults: 0 for
 * int, 0.0 for double, and null for strings, Object fields and the nested beans. Reaching lesson
 * data through getObj().getLesson() can therefore meet null at either step.
 */
package com.hr.sxzx.courselib.m;

import cn.lanvetix.engine.http.BaseResponseModel;

public class LessonDetailModel extends BaseResponseModel {

    private String message;
    /**
     * getObj returns the stored instance, so changes made through its setters are seen by every
     * holder of that response.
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

    /**
     * setObj replaces the reference outright, and passing null makes later getObj calls return
     * null.
     */
    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The room and the lesson do not refer to each other; they are tied together only by sitting
     * in the same ObjBean.
     */
    public static class ObjBean {

        private CollegeroomBean collegeroom;
        private LessonBean lesson;

        public CollegeroomBean getCollegeroom() {
            return collegeroom;
        }

        public void setCollegeroom(CollegeroomBean collegeroom) {
            this.collegeroom = collegeroom;
        }

        public LessonBean getLesson() {
            return lesson;
        }

        public void setLesson(LessonBean lesson) {
            this.lesson = lesson;
        }

        /**
         * Room record with twelve fields. Ids, a count and a delete state are int, texts and times
         * are String, vipPrice is double and vipDesc is Object.
         */
        public static class CollegeroomBean {

            /**
             * Fields are declared in alphabetical order while the accessors below follow another
             * order; neither order affects behaviour.
             */
            private int accId;
            private String address;
            /**
             * Times are raw strings and nothing here parses them, so date comparisons need parsing
             * by the caller in whatever format the string holds.
             */
            private String createTime;
            private int curNum;
            private int deleteState;
            private String img;
            private String name;
            private String roomDesc;
            private int roomId;
            private String updateTime;
            /**
             * Typed Object, so the value comes with no declared type. Callers must check its class
             * before casting and may get null.
             */
            private Object vipDesc;
            /**
             * A double stores the price as a binary fraction, so a value such as 0.1 is kept only
             * approximately. An unset price reads 0.0.
             */
            private double vipPrice;

            public int getRoomId() {
                return roomId;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getAccId() {
                return accId;
            }

            public void setAccId(int accId) {
                this.accId = accId;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getRoomDesc() {
                return roomDesc;
            }

            public void setRoomDesc(String roomDesc) {
                this.roomDesc = roomDesc;
            }

            public double getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(double vipPrice) {
                this.vipPrice = vipPrice;
            }

            /**
             * Returns the same Object reference that was stored, without any cast or copy.
             */
            public Object getVipDesc() {
                return vipDesc;
            }

            public void setVipDesc(Object vipDesc) {
                this.vipDesc = vipDesc;
            }

            public int getCurNum() {
                return curNum;
            }

            public void setCurNum(int curNum) {
                this.curNum = curNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns 0 when never set, and this class defines no named values for the state.
             */
            public int getDeleteState() {
                return deleteState;
            }

            public void setDeleteState(int deleteState) {
                this.deleteState = deleteState;
            }
        }

        /**
         * Lesson record in which each field has exactly one getter and one setter. The accessors
         * are grouped differently from the alphabetical field list.
         */
        public static class LessonBean {

            private int accId;
            private int anchorId;
            private int auditStatus;
            /**
             * backPrice, gradePrice and livePrice are three separate doubles. None is derived from
             * another here, so each must be set on its own.
             */
            private double backPrice;
            private String beginDate;
            private String createTime;
            private int curstatus;
            private int deleteState;
            /**
             * details, fileName, fileid, hourLong, lsnNotice and updateTime are typed Object, so
             * any use beyond passing them on needs an instanceof check and a cast.
             */
            private Object details;
            private Object fileName;
            private Object fileid;
            private double gradePrice;
            private Object hourLong;
            private String img;
            /**
             * The is-prefixed flags are ints rather than booleans, so any number can be stored.
             * Code reading them compares against specific values that this class does not define.
             */
            private int isBroadcast;
            private int isGiftToall;
            private int isLessonExtend;
            private int isLuckyToall;
            private int isSeriesToall;
            private double livePrice;
            private String lsnDesc;
            private int lsnFrom;
            private int lsnGrade;
            private int lsnId;
            private Object lsnNotice;
            private int lsnType;
            private String title;
            /**
             * This field is Object, while createTime here and updateTime in CollegeroomBean are
             * String, so code handling both beans' update times cannot share one typed path.
             */
            private Object updateTime;
            private String vid;
            private String watchAuth;
            private int watchNum;

            /**
             * An unset id reads 0, so 0 cannot be told apart from a missing id.
             */
            public int getLsnId() {
                return lsnId;
            }

            public void setLsnId(int lsnId) {
                this.lsnId = lsnId;
            }

            public int getAccId() {
                return accId;
            }

            public void setAccId(int accId) {
                this.accId = accId;
            }

            public int getAnchorId() {
                return anchorId;
            }

            public void setAnchorId(int anchorId) {
                this.anchorId = anchorId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public Object getDetails() {
                return details;
            }

            public void setDetails(Object details) {
                this.details = details;
            }

            public int getLsnType() {
                return lsnType;
            }

            public void setLsnType(int lsnType) {
                this.lsnType = lsnType;
            }

            public int getLsnGrade() {
                return lsnGrade;
            }

            public void setLsnGrade(int lsnGrade) {
                this.lsnGrade = lsnGrade;
            }

            /**
             * getGradePrice returns 0.0 when never set, the same as an explicit zero price.
             */
            public double getGradePrice() {
                return gradePrice;
            }

            public void setGradePrice(double gradePrice) {
                this.gradePrice = gradePrice;
            }

            public String getLsnDesc() {
                return lsnDesc;
            }

            public void setLsnDesc(String lsnDesc) {
                this.lsnDesc = lsnDesc;
            }

            public Object getLsnNotice() {
                return lsnNotice;
            }

            public void setLsnNotice(Object lsnNotice) {
                this.lsnNotice = lsnNotice;
            }

            /**
             * The accessor keeps the field's lower-case spelling, getCurstatus, so callers must
             * use that exact name.
             */
            public int getCurstatus() {
                return curstatus;
            }

            public void setCurstatus(int curstatus) {
                this.curstatus = curstatus;
            }

            public String getWatchAuth() {
                return watchAuth;
            }

            public void setWatchAuth(String watchAuth) {
                this.watchAuth = watchAuth;
            }

            public int getWatchNum() {
                return watchNum;
            }

            public void setWatchNum(int watchNum) {
                this.watchNum = watchNum;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            /**
             * Returns Object, so numeric use needs a cast or a parse of whatever was stored.
             */
            public Object getHourLong() {
                return hourLong;
            }

            public void setHourLong(Object hourLong) {
                this.hourLong = hourLong;
            }

            public double getLivePrice() {
                return livePrice;
            }

            public void setLivePrice(double livePrice) {
                this.livePrice = livePrice;
            }

            public double getBackPrice() {
                return backPrice;
            }

            public void setBackPrice(double backPrice) {
                this.backPrice = backPrice;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            /**
             * Returns int, not boolean, so the caller decides which numbers count as set.
             */
            public int getIsBroadcast() {
                return isBroadcast;
            }

            public void setIsBroadcast(int isBroadcast) {
                this.isBroadcast = isBroadcast;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            /**
             * fileid is all lower case while fileName is camel case, and getFileid and getFileName
             * follow those spellings.
             */
            public Object getFileid() {
                return fileid;
            }

            public void setFileid(Object fileid) {
                this.fileid = fileid;
            }

            public Object getFileName() {
                return fileName;
            }

            public void setFileName(Object fileName) {
                this.fileName = fileName;
            }

            public int getIsGiftToall() {
                return isGiftToall;
            }

            public void setIsGiftToall(int isGiftToall) {
                this.isGiftToall = isGiftToall;
            }

            public int getIsLuckyToall() {
                return isLuckyToall;
            }

            public void setIsLuckyToall(int isLuckyToall) {
                this.isLuckyToall = isLuckyToall;
            }

            public int getIsSeriesToall() {
                return isSeriesToall;
            }

            public void setIsSeriesToall(int isSeriesToall) {
                this.isSeriesToall = isSeriesToall;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Returns Object, unlike CollegeroomBean.getUpdateTime, which returns String.
             */
            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public int getDeleteState() {
                return deleteState;
            }

            public void setDeleteState(int deleteState) {
                this.deleteState = deleteState;
            }

            public int getLsnFrom() {
                return lsnFrom;
            }

            public void setLsnFrom(int lsnFrom) {
                this.lsnFrom = lsnFrom;
            }

            public int getIsLessonExtend() {
                return isLessonExtend;
            }

            /**
             * Last setter of the bean; like the rest it assigns without validation, so any int is
             * accepted.
             */
            public void setIsLessonExtend(int isLessonExtend) {
                this.isLessonExtend = isLessonExtend;
            }
        }
    }
}
