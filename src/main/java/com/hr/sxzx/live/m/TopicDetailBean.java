/*
 * Holds one response-like record for a topic: code and message, plus an ObjBean carrying ROLE,
 * WATCH_STATUS, NOWATCH_CODE, one TOPICDETAILBean and a list of LESSONLISTBean rows. Every type is
 * a plain holder: setters store, getters return the stored value, and no method computes or checks
 * anything. None of these classes implements Serializable, so Java object serialization of any of
 * them throws NotSerializableException. TOPICDETAILBean uses camelCase fields and accessors, while
 * LESSONLISTBean uses upper-case names with underscores, so code reading both must follow each
 * type's own accessor names.
 */
package com.hr.sxzx.live.m;

import java.util.List;

/**
 * obj is null until setObj is called, so every read of nested topic or lesson data must first
 * check getObj().
 */
public class TopicDetailBean {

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

    public static class ObjBean {

        private int ROLE;
        private TOPICDETAILBean TOPIC_DETAIL;
        /**
         * WATCH_STATUS and NOWATCH_CODE default to 0 when never set, so a 0 here may mean either
         * an explicit 0 or no value at all.
         */
        private int WATCH_STATUS;
        private int NOWATCH_CODE;
        /**
         * LESSON_LIST keeps the exact List object passed to setLESSON_LIST, and it is null, not
         * empty, when never set. Callers iterating it must check for null first.
         */
        private List<LESSONLISTBean> LESSON_LIST;

        public int getROLE() {
            return ROLE;
        }

        public void setROLE(int ROLE) {
            this.ROLE = ROLE;
        }

        public TOPICDETAILBean getTOPIC_DETAIL() {
            return TOPIC_DETAIL;
        }

        public void setTOPIC_DETAIL(TOPICDETAILBean TOPIC_DETAIL) {
            this.TOPIC_DETAIL = TOPIC_DETAIL;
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

        /**
         * Returns the stored list itself, so adding or removing items through the result changes
         * this bean's contents.
         */
        public List<LESSONLISTBean> getLESSON_LIST() {
            return LESSON_LIST;
        }

        /**
         * Stores the caller's list without copying it, so later changes the caller makes to that
         * list also show up here; passing null clears it.
         */
        public void setLESSON_LIST(List<LESSONLISTBean> LESSON_LIST) {
            this.LESSON_LIST = LESSON_LIST;
        }

        /**
         * Record of one topic. lsnCount is a stored int that is not derived from the size of
         * LESSON_LIST, so the two can differ, for example lsnCount 5 while the list holds 3 rows.
         */
        public static class TOPICDETAILBean {

            private int topicId;
            private int accId;
            private int topicType;
            private String topicTitle;
            private String topicImg;
            private String topicDesc;
            private String topicNotice;
            private int topicFreeType;
            /**
             * topicFreeTimeLong and topicTryTimeLong are ints, and topicFreeTimeUnit is a separate
             * String. Nothing here combines a number with its unit, so the unit string must be
             * read alongside the number to interpret it.
             */
            private int topicFreeTimeLong;
            private String topicFreeTimeUnit;
            private int topicTryTimeLong;
            private String seriesPriceDesc;
            /**
             * seriesPrice is a double, so a price such as 19.9 is held as the nearest binary
             * double. Round it before display or comparison. seriesPriceDesc is an independent
             * string that is not derived from the price.
             */
            private double seriesPrice;
            private int lsnCount;
            private String createTime;
            private String updateTime;
            private int deleteState;
            /**
             * watchNum is a plain int, kept as given and 0 when unset.
             */
            private int watchNum;

            public int getTopicId() {
                return topicId;
            }

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }

            public int getAccId() {
                return accId;
            }

            public void setAccId(int accId) {
                this.accId = accId;
            }

            public int getTopicType() {
                return topicType;
            }

            public void setTopicType(int topicType) {
                this.topicType = topicType;
            }

            public String getTopicTitle() {
                return topicTitle;
            }

            public void setTopicTitle(String topicTitle) {
                this.topicTitle = topicTitle;
            }

            public String getTopicImg() {
                return topicImg;
            }

            public void setTopicImg(String topicImg) {
                this.topicImg = topicImg;
            }

            public String getTopicDesc() {
                return topicDesc;
            }

            public void setTopicDesc(String topicDesc) {
                this.topicDesc = topicDesc;
            }

            public String getTopicNotice() {
                return topicNotice;
            }

            public void setTopicNotice(String topicNotice) {
                this.topicNotice = topicNotice;
            }

            public int getTopicFreeType() {
                return topicFreeType;
            }

            public void setTopicFreeType(int topicFreeType) {
                this.topicFreeType = topicFreeType;
            }

            public int getTopicFreeTimeLong() {
                return topicFreeTimeLong;
            }

            public void setTopicFreeTimeLong(int topicFreeTimeLong) {
                this.topicFreeTimeLong = topicFreeTimeLong;
            }

            public String getTopicFreeTimeUnit() {
                return topicFreeTimeUnit;
            }

            public void setTopicFreeTimeUnit(String topicFreeTimeUnit) {
                this.topicFreeTimeUnit = topicFreeTimeUnit;
            }

            public int getTopicTryTimeLong() {
                return topicTryTimeLong;
            }

            public void setTopicTryTimeLong(int topicTryTimeLong) {
                this.topicTryTimeLong = topicTryTimeLong;
            }

            public String getSeriesPriceDesc() {
                return seriesPriceDesc;
            }

            public void setSeriesPriceDesc(String seriesPriceDesc) {
                this.seriesPriceDesc = seriesPriceDesc;
            }

            public double getSeriesPrice() {
                return seriesPrice;
            }

            public void setSeriesPrice(double seriesPrice) {
                this.seriesPrice = seriesPrice;
            }

            public int getLsnCount() {
                return lsnCount;
            }

            public void setLsnCount(int lsnCount) {
                this.lsnCount = lsnCount;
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

            public int getWatchNum() {
                return watchNum;
            }

            public void setWatchNum(int watchNum) {
                this.watchNum = watchNum;
            }
        }

        /**
         * One row of LESSON_LIST, with upper-case field names and accessors as written (getLSN_ID,
         * getTITLE). Many fields match those of LESSONDETAILBean in DanPinDetailBean under
         * different names, so moving data between the two types means copying field by field.
         */
        public static class LESSONLISTBean {

            private int LSN_ID;
            private String IMG;
            private String TITLE;
            private String HOUR_LONG;
            private int CURSTATUS;
            /**
             * LIVE_PRICE and BACK_PRICE are doubles with the same binary-rounding behaviour as
             * seriesPrice, and they default to 0.0 when unset.
             */
            private double LIVE_PRICE;
            /**
             * IS_BROADCAST, CURSTATUS, LSN_GRADE and LSN_TYPE are ints that accept any value; no
             * range or set of allowed codes is checked here.
             */
            private int IS_BROADCAST;
            private double BACK_PRICE;
            private int ACC_ID;
            private int ANCHOR_ID;
            /**
             * BEGIN_DATE, HOUR_LONG and CREATE_TIME are unparsed strings whose format is whatever
             * the setter received. Sorting or comparing rows by time requires parsing them first.
             */
            private String BEGIN_DATE;
            private String LSN_DESC;
            private int LSN_GRADE;
            private String LSN_NOTICE;
            private int LSN_TYPE;
            /**
             * LIVE_NO_INFO is a raw String in this row type too; nothing in this class parses it
             * into a structured value.
             */
            private String LIVE_NO_INFO;
            private String CREATE_TIME;
            private String DETAILS;

            public int getLSN_ID() {
                return LSN_ID;
            }

            public void setLSN_ID(int LSN_ID) {
                this.LSN_ID = LSN_ID;
            }

            public String getIMG() {
                return IMG;
            }

            public void setIMG(String IMG) {
                this.IMG = IMG;
            }

            public String getTITLE() {
                return TITLE;
            }

            public void setTITLE(String TITLE) {
                this.TITLE = TITLE;
            }

            public String getHOUR_LONG() {
                return HOUR_LONG;
            }

            public void setHOUR_LONG(String HOUR_LONG) {
                this.HOUR_LONG = HOUR_LONG;
            }

            public int getCURSTATUS() {
                return CURSTATUS;
            }

            public void setCURSTATUS(int CURSTATUS) {
                this.CURSTATUS = CURSTATUS;
            }

            public double getLIVE_PRICE() {
                return LIVE_PRICE;
            }

            public void setLIVE_PRICE(double LIVE_PRICE) {
                this.LIVE_PRICE = LIVE_PRICE;
            }

            public int getIS_BROADCAST() {
                return IS_BROADCAST;
            }

            public void setIS_BROADCAST(int IS_BROADCAST) {
                this.IS_BROADCAST = IS_BROADCAST;
            }

            public double getBACK_PRICE() {
                return BACK_PRICE;
            }

            public void setBACK_PRICE(double BACK_PRICE) {
                this.BACK_PRICE = BACK_PRICE;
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

            public int getLSN_GRADE() {
                return LSN_GRADE;
            }

            public void setLSN_GRADE(int LSN_GRADE) {
                this.LSN_GRADE = LSN_GRADE;
            }

            public String getLSN_NOTICE() {
                return LSN_NOTICE;
            }

            public void setLSN_NOTICE(String LSN_NOTICE) {
                this.LSN_NOTICE = LSN_NOTICE;
            }

            public int getLSN_TYPE() {
                return LSN_TYPE;
            }

            public void setLSN_TYPE(int LSN_TYPE) {
                this.LSN_TYPE = LSN_TYPE;
            }

            public String getLIVE_NO_INFO() {
                return LIVE_NO_INFO;
            }

            public void setLIVE_NO_INFO(String LIVE_NO_INFO) {
                this.LIVE_NO_INFO = LIVE_NO_INFO;
            }

            public String getCREATE_TIME() {
                return CREATE_TIME;
            }

            public void setCREATE_TIME(String CREATE_TIME) {
                this.CREATE_TIME = CREATE_TIME;
            }

            public String getDETAILS() {
                return DETAILS;
            }

            public void setDETAILS(String DETAILS) {
                this.DETAILS = DETAILS;
            }
        }
    }
}
