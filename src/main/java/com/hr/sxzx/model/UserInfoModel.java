/*
 * Carries a user-info response: a message string and one nested record with the user's identity,
 * contact, social-account, count and money fields. Both the outer model and the nested record
 * implement Serializable, so the whole object graph can go through standard Java serialization.
 * Each field is set and read only through plain setters and getters, with no conversion or checks.
 */
package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;

import java.io.Serializable;

/**
 * Serializable covers the whole object only if every field's type is serializable too, which is
 * why ObjBean also implements it.
 */
public class UserInfoModel extends BaseResponseModel implements Serializable {

    private String message;
    /**
     * Stays null until setObj is called, and getObj returns it as is, so callers should check it
     * before reading nested fields.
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
     * Must stay Serializable, or serializing a UserInfoModel whose obj is non-null fails with
     * NotSerializableException.
     */
    public static class ObjBean implements Serializable {

        private int agent;
        /**
         * Fields typed Object accept any value, including null, and give callers no type, so they
         * must cast or check before use; any value stored in them must also be serializable for
         * the outer object to serialize.
         */
        private Object introduction;
        /**
         * String fields start as null and are returned unchanged, so a name or mobile that was
         * never set reads as null, not as an empty string.
         */
        private String accName;
        private String mobile;
        private int collectCount;
        private Object wbName;
        private Object wxAppName;
        private Object wbToken;
        /**
         * Primitive ints default to 0 when never set, so a 0 here cannot be told apart from a
         * missing value.
         */
        private int role;
        private Object qqName;
        private Object qqToken;
        private String name;
        private int id;
        private Object wxAppToken;
        private int recommendId;
        private String yunImSign;
        private String title;
        private String bizType;
        private int likeCount;
        private String headImg;
        private String sex;
        private int showWallet;
        private int shareCount;
        private Object wxWebName;
        private Object wxWebToken;
        /**
         * Amounts are held as double, so adding 0.1 and 0.2 gives 0.30000000000000004 rather than
         * exactly 0.3; round before display or comparison.
         */
        private double frozenAmount;
        private double dlIncome;
        private String motto;
        /**
         * Getters hand back the stored value directly, with no copy or default applied, unlike
         * getIsSelf in the ranking model.
         */
        public String getMotto() {
            return motto;
        }

        public void setMotto(String motto) {
            this.motto = motto;
        }

        public double getDlIncome() {
            return dlIncome;
        }

        public void setDlIncome(double dlIncome) {
            this.dlIncome = dlIncome;
        }

        public double getFrozenAmount() {
            return frozenAmount;
        }

        public void setFrozenAmount(double frozenAmount) {
            this.frozenAmount = frozenAmount;
        }

        /**
         * Returns the stored int with no range check, so any int can come back, including 0 when
         * it was never set.
         */
        public int getAgent() {
            return agent;
        }

        public void setAgent(int agent) {
            this.agent = agent;
        }

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        public Object getWxAppToken() {
            return wxAppToken;
        }

        public void setWxAppToken(Object wxAppToken) {
            this.wxAppToken = wxAppToken;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public Object getWxAppName() {
            return wxAppName;
        }

        public void setWxAppName(Object wxAppName) {
            this.wxAppName = wxAppName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getYunImSign() {
            return yunImSign;
        }

        public void setYunImSign(String yunImSign) {
            this.yunImSign = yunImSign;
        }

        public Object getIntroduction() {
            return introduction;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public Object getWxWebName() {
            return wxWebName;
        }

        public void setWxWebName(Object wxWebName) {
            this.wxWebName = wxWebName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        /**
         * Stored as an int rather than a boolean, so any int can arrive here, and callers decide
         * which values mean the wallet is shown.
         */
        public int getShowWallet() {
            return showWallet;
        }

        public void setShowWallet(int showWallet) {
            this.showWallet = showWallet;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public Object getWxWebToken() {
            return wxWebToken;
        }

        public void setWxWebToken(Object wxWebToken) {
            this.wxWebToken = wxWebToken;
        }

        public String getAccName() {
            return accName;
        }

        public void setAccName(String accName) {
            this.accName = accName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public Object getWbName() {
            return wbName;
        }

        public void setWbName(Object wbName) {
            this.wbName = wbName;
        }

        /**
         * Returns the stored name unchanged and falls back to neither accName nor mobile.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getWbToken() {
            return wbToken;
        }

        public void setWbToken(Object wbToken) {
            this.wbToken = wbToken;
        }

        public Object getQqName() {
            return qqName;
        }

        public void setQqName(Object qqName) {
            this.qqName = qqName;
        }

        public Object getQqToken() {
            return qqToken;
        }

        public void setQqToken(Object qqToken) {
            this.qqToken = qqToken;
        }
    }
}
