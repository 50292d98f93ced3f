/*
 * Describes the JSON reply for one series of lessons so that Gson can fill it by reflection. The
 * top-level object carries a message and an obj payload, and the payload groups a topic summary, a
 * room record and a list of lesson records. Every class is a passive holder with one field, getter
 * and setter per key and no logic. Gson writes the fields directly without calling the setters,
 * and callers then read the values through the getters. Field names double as JSON keys except
 * where @SerializedName says otherwise, so the upper-case and underscored names must keep their
 * exact spelling.
 */
package com.hr.sxzx.courselib.m;

import cn.lanvetix.engine.http.BaseResponseModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseResponseModel, so Gson fills any fields that type declares from the same JSON object
 * as message and obj; nothing in this class overrides its behavior.
 */
public class SeriesLessonInfoModel extends BaseResponseModel {
    /**
     * Filled from the top-level "message" key, and left null when the reply omits it, since no
     * default is assigned.
     */
    private String message;
    /**
     * Holds the whole payload and is null when the key is absent or JSON null, so callers must
     * check it before reaching TOPIC_DETAIL, COLLEGEROOM or LESSON_LIST.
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
     * Its three fields map to the keys TOPIC_DETAIL, COLLEGEROOM and LESSON_LIST exactly as
     * spelled, case included. This holder does not implement Serializable, unlike two of its
     * nested classes, so only those nested records can go through Java serialization, not this
     * object.
     */
    public static class ObjBean {
        /**
         * Parsed into TOPICDETAILBean when the key holds an object; a missing key leaves it null.
         */
        private TOPICDETAILBean TOPIC_DETAIL;
        private COLLEGEROOMBean COLLEGEROOM;
        /**
         * Gson reads the element type from this field's generic signature, so each array entry
         * becomes a LESSONLISTBean. An empty JSON array gives an empty list while a missing key
         * gives null, and callers must tell the two apart.
         */
        private List<LESSONLISTBean> LESSON_LIST;
        public TOPICDETAILBean getTOPIC_DETAIL() {
            return TOPIC_DETAIL;
        }
        public void setTOPIC_DETAIL(TOPICDETAILBean TOPIC_DETAIL) {
            this.TOPIC_DETAIL = TOPIC_DETAIL;
        }
        public COLLEGEROOMBean getCOLLEGEROOM() {
            return COLLEGEROOM;
        }
        public void setCOLLEGEROOM(COLLEGEROOMBean COLLEGEROOM) {
            this.COLLEGEROOM = COLLEGEROOM;
        }
        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * object.
         */
        public List<LESSONLISTBean> getLESSON_LIST() {
            return LESSON_LIST;
        }
        public void setLESSON_LIST(List<LESSONLISTBean> LESSON_LIST) {
            this.LESSON_LIST = LESSON_LIST;
        }
        /**
         * Its keys are camelCase, unlike the upper-case keys of the room record beside it, because
         * each field name is matched to its JSON key verbatim.
         */
        public static class TOPICDETAILBean {
            /**
             * An int here, while LESSONLISTBean.topicId is an Object, so comparing the two needs a
             * conversion; a missing key leaves 0.
             */
            private int topicId;
            private String topicImg;
            private String topicTitle;
            /**
             * Taken as sent; nothing here checks it against the size of LESSON_LIST.
             */
            private int lessonNum;
            /**
             * A JSON number such as 9.9 lands here directly. A missing key reads back as 0.0,
             * which looks the same as a value sent as 0.
             */
            private double gradePrice;
            public int getTopicId() {
                return topicId;
            }
            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }
            public String getTopicImg() {
                return topicImg;
            }
            public void setTopicImg(String topicImg) {
                this.topicImg = topicImg;
            }
            public String getTopicTitle() {
                return topicTitle;
            }
            public void setTopicTitle(String topicTitle) {
                this.topicTitle = topicTitle;
            }
            public int getLessonNum() {
                return lessonNum;
            }
            public void setLessonNum(int lessonNum) {
                this.lessonNum = lessonNum;
            }
            public double getGradePrice() {
                return gradePrice;
            }
            public void setGradePrice(double gradePrice) {
                this.gradePrice = gradePrice;
            }
        }
        /**
         * Implements Serializable, so a room record can be written with Java serialization on its
         * own; that works only while the Object-typed VIP_DESC holds a serializable value or null.
         */
        public static class COLLEGEROOMBean implements Serializable {
            private int ROOM_ID;
            private String NAME;
            private int ACC_ID;
            private String ADDRESS;
            private String IMG;
            private double VIP_PRICE;
            /**
             * Declared as Object, so Gson with default settings picks the Java type from the JSON
             * value: null stays null, a string becomes a String, a number a Double, an object a
             * map and an array a list.
             */
            private Object VIP_DESC;
            private String ROOM_DESC;
            private int CUR_NUM;
            /**
             * Both timestamps are kept as raw strings; this class does no parsing or time zone
             * handling.
             */
            private String CREATE_TIME;
            private String UPDATE_TIME;
            /**
             * An int read as sent; this class neither filters on it nor interprets it.
             */
            private int DELETE_STATE;
            public int getROOM_ID() {
                return ROOM_ID;
            }
            public void setROOM_ID(int ROOM_ID) {
                this.ROOM_ID = ROOM_ID;
            }
            public String getNAME() {
                return NAME;
            }
            public void setNAME(String NAME) {
                this.NAME = NAME;
            }
            public int getACC_ID() {
                return ACC_ID;
            }
            public void setACC_ID(int ACC_ID) {
                this.ACC_ID = ACC_ID;
            }
            public String getADDRESS() {
                return ADDRESS;
            }
            public void setADDRESS(String ADDRESS) {
                this.ADDRESS = ADDRESS;
            }
            public String getIMG() {
                return IMG;
            }
            public void setIMG(String IMG) {
                this.IMG = IMG;
            }
            public double getVIP_PRICE() {
                return VIP_PRICE;
            }
            public void setVIP_PRICE(double VIP_PRICE) {
                this.VIP_PRICE = VIP_PRICE;
            }
            /**
             * Returns whatever Gson built for VIP_DESC, so the result may be a String, Double,
             * map, list or null, and callers must test the type before casting.
             */
            public Object getVIP_DESC() {
                return VIP_DESC;
            }
            /**
             * Accepts any object, so to keep the room serializable pass only a serializable value
             * or null.
             */
            public void setVIP_DESC(Object VIP_DESC) {
                this.VIP_DESC = VIP_DESC;
            }
            public String getROOM_DESC() {
                return ROOM_DESC;
            }
            public void setROOM_DESC(String ROOM_DESC) {
                this.ROOM_DESC = ROOM_DESC;
            }
            public int getCUR_NUM() {
                return CUR_NUM;
            }
            public void setCUR_NUM(int CUR_NUM) {
                this.CUR_NUM = CUR_NUM;
            }
            public String getCREATE_TIME() {
                return CREATE_TIME;
            }
            public void setCREATE_TIME(String CREATE_TIME) {
                this.CREATE_TIME = CREATE_TIME;
            }
            public String getUPDATE_TIME() {
                return UPDATE_TIME;
            }
            public void setUPDATE_TIME(String UPDATE_TIME) {
                this.UPDATE_TIME = UPDATE_TIME;
            }
            public int getDELETE_STATE() {
                return DELETE_STATE;
            }
            public void setDELETE_STATE(int DELETE_STATE) {
                this.DELETE_STATE = DELETE_STATE;
            }
        }
        /**
         * Only the primitive and String fields have fixed types; the many Object fields accept any
         * JSON value. A value of the wrong kind for a primitive field, such as the string "abc"
         * for watchNum, makes Gson throw and fail the whole parse rather than skip that field,
         * while a quoted number such as "12" is still read as 12.
         */
        public static class LESSONLISTBean implements Serializable {
            /**
             * The Object fields from here through areaId take whatever Java type Gson picks. With
             * default number handling a JSON 12 arrives as the Double 12.0, so equals(12) against
             * an Integer returns false.
             */
            private Object nameOrId;
            private Object client;
            private Object version;
            private Object imei;
            private Object token;
            private Object captchaKey;
            private Object captchaVal;
            private Object page;
            /**
             * Binds the JSON key "code" to codeX. Only the annotation decides the key, so the
             * getter and setter names play no part in parsing.
             */
            @SerializedName("code")
            private Object codeX;
            private Object tradePwd;
            private Object order;
            private Object orderName;
            private Object smsNo;
            private Object payToken;
            private Object areaId;
            /**
             * The int fields from here on stay 0 when their key is missing or JSON null, so a 0
             * cannot be told apart from an absent value.
             */
            private int deleteState;
            private int isLessonExtend;
            private int accId;
            private int anchorId;
            private int hourLong;
            private int auditStatus;
            private int isGiftToall;
            private int isLuckyToall;
            private int isSeriesToall;
            private int watchNum;
            /**
             * Separate from deleteState above: the keys differ, so one entry can carry both, and
             * each is kept in its own field with its own type.
             */
            private Object deleteStatus;
            private Object updateTime;
            /**
             * createTime is a String while updateTime just above is an Object, so only createTime
             * can be used as text without a type check.
             */
            private String createTime;
            private String title;
            /**
             * lsnId is typed int while roomId and topicId below are Object. Code that matches a
             * lesson to COLLEGEROOM.ROOM_ID or TOPICDETAILBean.topicId must convert first, for
             * example a roomId of Double 7.0 through intValue() to 7.
             */
            private int lsnId;
            private Object roomId;
            private Object topicId;
            private Object lsnFreeTimeLong;
            private Object lsnFreeTimeUnit;
            private int lsnFrom;
            private Object lsnFlag;
            private Object lsnListFlag;
            private int lsnGrade;
            private String img;
            private Object details;
            private int lsnType;
            private String lsnDesc;
            private Object lsnNotice;
            private int curstatus;
            /**
             * watchAuth and beginDate come through as strings exactly as sent; this class applies
             * no format or validation to them.
             */
            private String watchAuth;
            private String beginDate;
            private Object subTime;
            /**
             * livePrice, backPrice and gradePrice below are independent doubles with no link
             * enforced between them, and each reads back as 0.0 when its key is missing.
             */
            private double livePrice;
            private double backPrice;
            private int isBroadcast;
            private Object vid;
            private Object fileid;
            private Object fileName;
            private Object serisType;
            /**
             * lsnIds and topicIds are Object, so a JSON array arrives as a List and a JSON string
             * as a String, and callers must handle whichever shape is sent.
             */
            private Object lsnIds;
            private Object topicIds;
            private double gradePrice;
            /**
             * istLessonExtend is a different key from isLessonExtend above and has its own Object
             * type, so the two are filled independently.
             */
            private Object istLessonExtend;
            private String memberName;
            /**
             * Each getter below returns its field exactly as stored, with no conversion and no
             * default put in for null.
             */
            public Object getNameOrId() {
                return nameOrId;
            }
            public void setNameOrId(Object nameOrId) {
                this.nameOrId = nameOrId;
            }
            public Object getClient() {
                return client;
            }
            public void setClient(Object client) {
                this.client = client;
            }
            public Object getVersion() {
                return version;
            }
            public void setVersion(Object version) {
                this.version = version;
            }
            public Object getImei() {
                return imei;
            }
            public void setImei(Object imei) {
                this.imei = imei;
            }
            public Object getToken() {
                return token;
            }
            public void setToken(Object token) {
                this.token = token;
            }
            public Object getCaptchaKey() {
                return captchaKey;
            }
            public void setCaptchaKey(Object captchaKey) {
                this.captchaKey = captchaKey;
            }
            public Object getCaptchaVal() {
                return captchaVal;
            }
            public void setCaptchaVal(Object captchaVal) {
                this.captchaVal = captchaVal;
            }
            public Object getPage() {
                return page;
            }
            public void setPage(Object page) {
                this.page = page;
            }
            public Object getCodeX() {
                return codeX;
            }
            /**
             * Setting codeX by hand changes what is written under the "code" key when Gson
             * serializes this entry, since the annotation applies in both directions.
             */
            public void setCodeX(Object codeX) {
                this.codeX = codeX;
            }
            public Object getTradePwd() {
                return tradePwd;
            }
            public void setTradePwd(Object tradePwd) {
                this.tradePwd = tradePwd;
            }
            public Object getOrder() {
                return order;
            }
            public void setOrder(Object order) {
                this.order = order;
            }
            public Object getOrderName() {
                return orderName;
            }
            public void setOrderName(Object orderName) {
                this.orderName = orderName;
            }
            public Object getSmsNo() {
                return smsNo;
            }
            public void setSmsNo(Object smsNo) {
                this.smsNo = smsNo;
            }
            public Object getPayToken() {
                return payToken;
            }
            public void setPayToken(Object payToken) {
                this.payToken = payToken;
            }
            public Object getAreaId() {
                return areaId;
            }
            public void setAreaId(Object areaId) {
                this.areaId = areaId;
            }
            public int getDeleteState() {
                return deleteState;
            }
            public void setDeleteState(int deleteState) {
                this.deleteState = deleteState;
            }
            public int getIsLessonExtend() {
                return isLessonExtend;
            }
            public void setIsLessonExtend(int isLessonExtend) {
                this.isLessonExtend = isLessonExtend;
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
            public int getHourLong() {
                return hourLong;
            }
            public void setHourLong(int hourLong) {
                this.hourLong = hourLong;
            }
            public int getAuditStatus() {
                return auditStatus;
            }
            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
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
            public int getWatchNum() {
                return watchNum;
            }
            public void setWatchNum(int watchNum) {
                this.watchNum = watchNum;
            }
            public Object getDeleteStatus() {
                return deleteStatus;
            }
            public void setDeleteStatus(Object deleteStatus) {
                this.deleteStatus = deleteStatus;
            }
            public Object getUpdateTime() {
                return updateTime;
            }
            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
            public String getCreateTime() {
                return createTime;
            }
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
            public String getTitle() {
                return title;
            }
            public void setTitle(String title) {
                this.title = title;
            }
            public int getLsnId() {
                return lsnId;
            }
            public void setLsnId(int lsnId) {
                this.lsnId = lsnId;
            }
            public Object getRoomId() {
                return roomId;
            }
            public void setRoomId(Object roomId) {
                this.roomId = roomId;
            }
            public Object getTopicId() {
                return topicId;
            }
            public void setTopicId(Object topicId) {
                this.topicId = topicId;
            }
            public Object getLsnFreeTimeLong() {
                return lsnFreeTimeLong;
            }
            public void setLsnFreeTimeLong(Object lsnFreeTimeLong) {
                this.lsnFreeTimeLong = lsnFreeTimeLong;
            }
            public Object getLsnFreeTimeUnit() {
                return lsnFreeTimeUnit;
            }
            public void setLsnFreeTimeUnit(Object lsnFreeTimeUnit) {
                this.lsnFreeTimeUnit = lsnFreeTimeUnit;
            }
            public int getLsnFrom() {
                return lsnFrom;
            }
            public void setLsnFrom(int lsnFrom) {
                this.lsnFrom = lsnFrom;
            }
            public Object getLsnFlag() {
                return lsnFlag;
            }
            public void setLsnFlag(Object lsnFlag) {
                this.lsnFlag = lsnFlag;
            }
            public Object getLsnListFlag() {
                return lsnListFlag;
            }
            public void setLsnListFlag(Object lsnListFlag) {
                this.lsnListFlag = lsnListFlag;
            }
            public int getLsnGrade() {
                return lsnGrade;
            }
            public void setLsnGrade(int lsnGrade) {
                this.lsnGrade = lsnGrade;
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
            public String getBeginDate() {
                return beginDate;
            }
            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }
            public Object getSubTime() {
                return subTime;
            }
            public void setSubTime(Object subTime) {
                this.subTime = subTime;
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
            public int getIsBroadcast() {
                return isBroadcast;
            }
            public void setIsBroadcast(int isBroadcast) {
                this.isBroadcast = isBroadcast;
            }
            public Object getVid() {
                return vid;
            }
            public void setVid(Object vid) {
                this.vid = vid;
            }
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
            public Object getSerisType() {
                return serisType;
            }
            public void setSerisType(Object serisType) {
                this.serisType = serisType;
            }
            public Object getLsnIds() {
                return lsnIds;
            }
            public void setLsnIds(Object lsnIds) {
                this.lsnIds = lsnIds;
            }
            public Object getTopicIds() {
                return topicIds;
            }
            public void setTopicIds(Object topicIds) {
                this.topicIds = topicIds;
            }
            public double getGradePrice() {
                return gradePrice;
            }
            public void setGradePrice(double gradePrice) {
                this.gradePrice = gradePrice;
            }
            public Object getIstLessonExtend() {
                return istLessonExtend;
            }
            public void setIstLessonExtend(Object istLessonExtend) {
                this.istLessonExtend = istLessonExtend;
            }
            public String getMemberName() {
                return memberName;
            }
            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }
        }
    }
}
