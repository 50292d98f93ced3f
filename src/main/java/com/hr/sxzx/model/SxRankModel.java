/*
 * Holds a ranking response: a loosely typed message plus a list of entries, each with a member's
 * name, image URI, rank position, a count and a self flag. Fields are filled through the setters
 * and read back through the getters, and only getIsSelf changes what it returns.
 */
package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;

import java.util.List;

public class SxRankModel extends BaseResponseModel {

    /**
     * Typed as Object, so any value or null fits here; callers must cast or check it before use.
     */
    private Object message;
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

    public static class ObjBean {

        private int recommendId;
        private String memberName;
        private String imageUri;
        private int ranking;
        private Object title;
        /**
         * Boxed, so an absent value stays null instead of becoming 0 when it is assigned.
         */
        private Integer isSelf;
        private int recmdCount;

        public int getRecmdCount() {
            return recmdCount;
        }

        public void setRecmdCount(int recmdCount) {
            this.recmdCount = recmdCount;
        }

        public String getImageUri() {
            return imageUri;
        }

        public void setImageUri(String imageUri) {
            this.imageUri = imageUri;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        /**
         * Unboxing null would throw, so null maps to 0; a flag that was never set reads as 0,
         * while a stored 1 reads as 1.
         */
        public int getIsSelf() {
            return isSelf == null ? 0 : isSelf;
        }

        public void setIsSelf(Integer isSelf) {
            this.isSelf = isSelf;
        }
    }
}
