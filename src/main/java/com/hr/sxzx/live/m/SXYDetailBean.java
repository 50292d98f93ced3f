/*
 * Holds one response-like record: a top-level code and message, plus an ObjBean that pairs a
 * nested ROOMDETAILBean with ROLE, CREATE_AUTH and three count fields (LESSON_NUM, TOPIC_NUM,
 * MEMBER_NUM). Values enter only through the setters and come back unchanged through the getters.
 * Nothing is computed, checked or converted, and unset fields read as 0 or null. All three classes
 * implement Serializable, so serializing the outer bean writes the whole graph. With no
 * serialVersionUID declared, any change to the fields alters the computed id, and older serialized
 * data can no longer be read.
 */
package com.hr.sxzx.live.m;

import java.io.Serializable;

/**
 * obj stays null until setObj is called, so both getObj() and getObj().getROOM_DETAIL() need null
 * checks before their contents are used.
 */
public class SXYDetailBean implements Serializable{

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

    public static class ObjBean implements Serializable {

        private int ROLE;
        /**
         * ROOM_DETAIL holds a reference, not a copy. The getter returns the stored object, so
         * edits made through it change what this ObjBean reports.
         */
        private ROOMDETAILBean ROOM_DETAIL;
        private int CREATE_AUTH;
        /**
         * LESSON_NUM, TOPIC_NUM and MEMBER_NUM are plain ints kept exactly as given. They are not
         * recomputed from any other data, and nothing here keeps them in step with the room
         * details.
         */
        private int LESSON_NUM;
        private int TOPIC_NUM;
        private int MEMBER_NUM;

        public int getROLE() {
            return ROLE;
        }

        public void setROLE(int ROLE) {
            this.ROLE = ROLE;
        }

        public ROOMDETAILBean getROOM_DETAIL() {
            return ROOM_DETAIL;
        }

        public void setROOM_DETAIL(ROOMDETAILBean ROOM_DETAIL) {
            this.ROOM_DETAIL = ROOM_DETAIL;
        }

        public int getCREATE_AUTH() {
            return CREATE_AUTH;
        }

        public void setCREATE_AUTH(int CREATE_AUTH) {
            this.CREATE_AUTH = CREATE_AUTH;
        }

        public int getLESSON_NUM() {
            return LESSON_NUM;
        }

        public void setLESSON_NUM(int LESSON_NUM) {
            this.LESSON_NUM = LESSON_NUM;
        }

        public int getTOPIC_NUM() {
            return TOPIC_NUM;
        }

        public void setTOPIC_NUM(int TOPIC_NUM) {
            this.TOPIC_NUM = TOPIC_NUM;
        }

        public int getMEMBER_NUM() {
            return MEMBER_NUM;
        }

        public void setMEMBER_NUM(int MEMBER_NUM) {
            this.MEMBER_NUM = MEMBER_NUM;
        }

        /**
         * Record of one room that mixes typed fields with five fields declared as Object. Like the
         * other holders, it only stores and returns values.
         */
        public static class ROOMDETAILBean implements Serializable {

            private int roomId;
            private String name;
            private int accId;
            private String address;
            private String img;
            private String roomDesc;
            private int curNum;
            private int joinAuth;
            /**
             * notice, cardImg, licenseImg, useRemark and closeDate are typed Object, so they keep
             * whatever object the setter received. Callers must test the runtime type with
             * instanceof before casting, or a ClassCastException follows.
             */
            private Object notice;
            private Object cardImg;
            private Object licenseImg;
            private Object useRemark;
            /**
             * curStatus, joinAuth, iliveopenStatus and deleteState are ints that accept any value;
             * no range is enforced by these setters.
             */
            private int curStatus;
            /**
             * tryendTime, checkendTime, createTime and updateTime are unparsed strings, while
             * closeDate is an Object. The date-like fields therefore do not share one type, and
             * each must be handled on its own terms.
             */
            private String tryendTime;
            private String checkendTime;
            private int iliveopenStatus;
            private Object closeDate;
            private String createTime;
            private String updateTime;
            private int deleteState;
            private String memberName;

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

            public int getCurNum() {
                return curNum;
            }

            public void setCurNum(int curNum) {
                this.curNum = curNum;
            }

            public int getJoinAuth() {
                return joinAuth;
            }

            public void setJoinAuth(int joinAuth) {
                this.joinAuth = joinAuth;
            }

            public Object getNotice() {
                return notice;
            }

            public void setNotice(Object notice) {
                this.notice = notice;
            }

            public Object getCardImg() {
                return cardImg;
            }

            public void setCardImg(Object cardImg) {
                this.cardImg = cardImg;
            }

            public Object getLicenseImg() {
                return licenseImg;
            }

            public void setLicenseImg(Object licenseImg) {
                this.licenseImg = licenseImg;
            }

            public Object getUseRemark() {
                return useRemark;
            }

            public void setUseRemark(Object useRemark) {
                this.useRemark = useRemark;
            }

            public int getCurStatus() {
                return curStatus;
            }

            public void setCurStatus(int curStatus) {
                this.curStatus = curStatus;
            }

            public String getTryendTime() {
                return tryendTime;
            }

            public void setTryendTime(String tryendTime) {
                this.tryendTime = tryendTime;
            }

            public String getCheckendTime() {
                return checkendTime;
            }

            public void setCheckendTime(String checkendTime) {
                this.checkendTime = checkendTime;
            }

            public int getIliveopenStatus() {
                return iliveopenStatus;
            }

            public void setIliveopenStatus(int iliveopenStatus) {
                this.iliveopenStatus = iliveopenStatus;
            }

            public Object getCloseDate() {
                return closeDate;
            }

            public void setCloseDate(Object closeDate) {
                this.closeDate = closeDate;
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

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }
        }
    }
}
