/*
 * Holds one response-like record as plain mutable fields: a top-level code and message, and an
 * ObjBean with several int status fields, a LIVE_NO_INFO string and a nested LESSONDETAILBean
 * describing one lesson. Data enters only through the setters and leaves through the getters. No
 * method validates, converts or derives anything, so each getter returns the last value set, or
 * the Java default (0, 0.0 or null) if nothing was set. All three Serializable classes form one
 * object graph, so serializing the outer bean also writes the ObjBean and LESSONDETAILBean it
 * references. None declares a serialVersionUID, so Java computes one from the class shape, and
 * adding, removing or retyping a field makes previously serialized instances fail to deserialize.
 */
package com.hr.sxzx.live.m;

import java.io.Serializable;

/**
 * This is the top-level holder. obj stays null until setObj is called, so code that reads nested
 * values must check getObj() before calling anything on it.
 */
public class DanPinDetailBean implements Serializable {

    /**
     * code is a plain int with a default of 0; this class attaches no meaning to any particular
     * value.
     */
    private int code;
    private String message;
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

    /**
     * Static nested, so it can be built on its own and then handed to setObj without an enclosing
     * DanPinDetailBean instance.
     */
    public static class ObjBean implements Serializable {

        /**
         * Field names are upper case with underscores, and the accessors follow them as written
         * (getROLE, getTALK_AUTH). Renaming a field also changes the name that Java serialization
         * records for it.
         */
        private int ROLE;
        private int TALK_AUTH;
        private int CREATE_AUTH;
        /**
         * These status ints default to 0 when never set, so reading 0 cannot tell an explicit 0
         * apart from a value that was never supplied.
         */
        private int WATCH_STATUS;
        private int NOWATCH_CODE;
        /**
         * LIVE_NO_INFO is stored as a raw String and is never parsed here; it is not typed as the
         * LIVENOINFOBean class declared further down.
         */
        private String LIVE_NO_INFO;
        /**
         * Null until setLESSON_DETAIL runs. The getter returns the stored object itself, so
         * changes made through it are seen by everything holding this ObjBean.
         */
        private LESSONDETAILBean LESSON_DETAIL;

        public int getROLE() {
            return ROLE;
        }

        public void setROLE(int ROLE) {
            this.ROLE = ROLE;
        }

        public int getTALK_AUTH() {
            return TALK_AUTH;
        }

        public void setTALK_AUTH(int TALK_AUTH) {
            this.TALK_AUTH = TALK_AUTH;
        }

        public int getCREATE_AUTH() {
            return CREATE_AUTH;
        }

        public void setCREATE_AUTH(int CREATE_AUTH) {
            this.CREATE_AUTH = CREATE_AUTH;
        }

        public int getWATCH_STATUS() {
            return WATCH_STATUS;
        }

        public void setWATCH_STATUS(int WATCH_STATUS) {
            this.WATCH_STATUS = WATCH_STATUS;
        }

        public int getNOWATCH_CODE() {
            return NOWATCH_CODE;
        }

        public void setNOWATCH_CODE(int NOWATCH_CODE) {
            this.NOWATCH_CODE = NOWATCH_CODE;
        }

        public String getLIVE_NO_INFO() {
            return LIVE_NO_INFO;
        }

        public void setLIVE_NO_INFO(String LIVE_NO_INFO) {
            this.LIVE_NO_INFO = LIVE_NO_INFO;
        }

        public LESSONDETAILBean getLESSON_DETAIL() {
            return LESSON_DETAIL;
        }

        public void setLESSON_DETAIL(LESSONDETAILBean LESSON_DETAIL) {
            this.LESSON_DETAIL = LESSON_DETAIL;
        }


        /**
         * Flat record of one lesson. Like the outer classes, it only stores what the setters
         * receive: ids and flags as int, texts and times as String, and the two prices as double.
         */
        public static class LESSONDETAILBean implements Serializable {

            /**
             * The ids are int, so they hold at most 2147483647, and an unset id reads as 0.
             */
            private int lsnId;
            private int accId;
            private int anchorId;
            private String title;
            private String img;
            private String details;
            private int lsnType;
            private int lsnGrade;
            private String lsnDesc;
            private String lsnNotice;
            private int curstatus;
            private String watchAuth;
            private int watchNum;
            /**
             * beginDate, hourLong, createTime and updateTime are strings that are never parsed
             * here. Their format is whatever the setter was given, and comparing them as dates or
             * durations requires parsing them first.
             */
            private String beginDate;
            private String hourLong;
            /**
             * livePrice and backPrice are doubles, so a value such as 9.9 is kept as the nearest
             * binary double. Rounding to two places is needed before display or equality checks.
             */
            private double livePrice;
            private double backPrice;
            private int auditStatus;
            /**
             * isBroadcast and the isGiftToall, isLuckyToall and isSeriesToall fields are int, not
             * boolean, so any int, not only 0 or 1, can be stored and returned.
             */
            private int isBroadcast;
            private String vid;
            private String fileid;
            private String fileName;
            private int isGiftToall;
            private int isLuckyToall;
            private int isSeriesToall;
            private String createTime;
            private String updateTime;
            private int deleteState;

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

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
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

            public String getLsnDesc() {
                return lsnDesc;
            }

            public void setLsnDesc(String lsnDesc) {
                this.lsnDesc = lsnDesc;
            }

            public String getLsnNotice() {
                return lsnNotice;
            }

            public void setLsnNotice(String lsnNotice) {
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

            public String getHourLong() {
                return hourLong;
            }

            public void setHourLong(String hourLong) {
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

            public String getFileid() {
                return fileid;
            }

            public void setFileid(String fileid) {
                this.fileid = fileid;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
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

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getDeleteState() {
                return deleteState;
            }

            public void setDeleteState(int deleteState) {
                this.deleteState = deleteState;
            }

            /**
             * Holds three strings. Because it is static it needs no enclosing instance. Unlike the
             * classes around it, it does not implement Serializable, so writing an instance with
             * Java object serialization throws NotSerializableException.
             */
            public static class LIVENOINFOBean{
                private String duration;
                private String url;
                private String fileId;

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }
            }
        }
    }
}
