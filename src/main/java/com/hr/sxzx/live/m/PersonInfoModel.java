/*
 * Describes a person-info response: a message string plus an ObjBean holding profile text,
 * counters, a role code, a frozen amount and four loosely typed lists. Every member is a plain
 * field with a getter and setter. Values come back exactly as they were set, with no validation
 * and no defaults beyond Java's 0, 0.0 and null.
 */
package com.hr.sxzx.live.m;

import cn.lanvetix.engine.http.BaseResponseModel;

import java.util.List;

public class PersonInfoModel extends BaseResponseModel {

    private String message;
    /**
     * Null until set; callers reading profile fields must check it before dereferencing.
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
     * Static nested, so instances can be created without an enclosing PersonInfoModel.
     */
    public static class ObjBean {

        private int questionCount;
        /**
         * questionPrice is an int, so any fractional price would be lost when stored here, unlike
         * frozenAmount below.
         */
        private int questionPrice;
        private int subjectsCount;
        /**
         * role is a bare integer code; no constants for its values are defined in this class.
         */
        private int role;
        private int followCount;
        /**
         * weeks is typed Object, so its shape is not fixed here and callers must check its runtime
         * type before casting.
         */
        private Object weeks;
        private int recommendId;
        private String headImg;
        private int appointCount;
        private int joinCount;
        /**
         * sex is kept as a free string with no set of allowed values enforced here.
         */
        private String sex;
        private int ansCount;
        private String memberName;
        private int fansCount;
        /**
         * frozenAmount is the only double in this bean, so fractional values survive here while
         * every count is a whole int.
         */
        private double frozenAmount;
        private String motto;
        private int id;
        private String introduction;
        /**
         * The four lists use a wildcard element type: elements can be read only as Object, and
         * nothing but null can be added through these references.
         */
        private List<?> subjects;
        private List<?> supply;
        private List<?> NEED;
        private List<?> books;

        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public int getQuestionPrice() {
            return questionPrice;
        }

        public void setQuestionPrice(int questionPrice) {
            this.questionPrice = questionPrice;
        }

        public int getSubjectsCount() {
            return subjectsCount;
        }

        public void setSubjectsCount(int subjectsCount) {
            this.subjectsCount = subjectsCount;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public Object getWeeks() {
            return weeks;
        }

        public void setWeeks(Object weeks) {
            this.weeks = weeks;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getAppointCount() {
            return appointCount;
        }

        public void setAppointCount(int appointCount) {
            this.appointCount = appointCount;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public void setJoinCount(int joinCount) {
            this.joinCount = joinCount;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getAnsCount() {
            return ansCount;
        }

        public void setAnsCount(int ansCount) {
            this.ansCount = ansCount;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        /**
         * Returns 0.0 when never set, which cannot be told apart from a real zero amount.
         */
        public double getFrozenAmount() {
            return frozenAmount;
        }

        public void setFrozenAmount(double frozenAmount) {
            this.frozenAmount = frozenAmount;
        }

        public String getMotto() {
            return motto;
        }

        public void setMotto(String motto) {
            this.motto = motto;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        /**
         * Returns the stored list reference itself, or null when none was set; changes made
         * through it are seen by every holder of this bean.
         */
        public List<?> getSubjects() {
            return subjects;
        }

        public void setSubjects(List<?> subjects) {
            this.subjects = subjects;
        }

        public List<?> getSupply() {
            return supply;
        }

        public void setSupply(List<?> supply) {
            this.supply = supply;
        }

        /**
         * Accessor names follow the field's upper-case spelling, giving getNEED and setNEED rather
         * than getNeed.
         */
        public List<?> getNEED() {
            return NEED;
        }

        public void setNEED(List<?> NEED) {
            this.NEED = NEED;
        }

        public List<?> getBooks() {
            return books;
        }

        public void setBooks(List<?> books) {
            this.books = books;
        }
    }
}
