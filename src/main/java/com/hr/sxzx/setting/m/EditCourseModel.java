package com.hr.sxzx.setting.m;

import cn.lanvetix.engine.http.BaseResponseModel;

public class EditCourseModel extends BaseResponseModel {

    private String message;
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

    public static class ObjBean {

        private int lsnId;
        private int accId;
        private int anchorId;
        private String title;
        private String img;
        private Object details;
        private int lsnType;
        private int lsnGrade;
        private String lsnDesc;
        private Object lsnNotice;
        private int curstatus;
        private String watchAuth;
        private int watchNum;
        private String beginDate;
        private Object hourLong;
        private double livePrice;
        private double backPrice;
        private int auditStatus;
        private int isBroadcast;
        private Object vid;
        private Object fileid;
        private Object fileName;
        private int isGiftToall;
        private int isLuckyToall;
        private int isSeriesToall;
        private String createTime;
        private Object updateTime;
        private int deleteState;
        private Object videoInfo;

        public Object getVideoInfo() {
            return videoInfo;
        }

        public void setVideoInfo(Object videoInfo) {
            this.videoInfo = videoInfo;
        }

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
    }
}
