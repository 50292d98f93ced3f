/*
 * Mirrors the response envelope of a comment list: a numeric code, a status string and a list of
 * DataBean entries, each describing one comment with its author, rating, text, like and reply
 * counts. Each value is kept exactly as set, with no checks or conversion.
 */
package com.hr.sxzx.financereport.m;

import java.util.List;

public class FinanceReportCommentBean {

    /**
     * Envelope fields: code and status sit beside the data list. Other screens in this package
     * test a status for the value "succ" before they trust a parsed body.
     */
    private int code;
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null if data was never set, so callers must check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One comment entry. It is static so it can be created without an enclosing response object.
     */
    public static class DataBean {

        private int financeId;
        private int accId;
        /**
         * accName and introduction are typed as Object, so they hold whatever value is stored
         * without a fixed type. Readers must check the runtime type before casting.
         */
        private Object accName;
        private String memberName;
        private Object introduction;
        /**
         * imageUri stays a raw string; nothing here checks that it is a valid URI.
         */
        private String imageUri;
        private int star;
        private int programId;
        private String commentDesc;
        private int likeCount;
        private int replyId;
        /**
         * createTime is kept as text and is never parsed into a date here, so any sorting or
         * formatting happens elsewhere.
         */
        private String createTime;
        /**
         * countComment and likeCount are plain ints with no lower bound, so a negative value set
         * from outside is kept as it is.
         */
        private int countComment;
        private int isLike;

        public int getFinanceId() {
            return financeId;
        }

        public void setFinanceId(int financeId) {
            this.financeId = financeId;
        }

        public int getAccId() {
            return accId;
        }

        public void setAccId(int accId) {
            this.accId = accId;
        }

        public Object getAccName() {
            return accName;
        }

        public void setAccName(Object accName) {
            this.accName = accName;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public Object getIntroduction() {
            return introduction;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public String getImageUri() {
            return imageUri;
        }

        public void setImageUri(String imageUri) {
            this.imageUri = imageUri;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getProgramId() {
            return programId;
        }

        public void setProgramId(int programId) {
            this.programId = programId;
        }

        public String getCommentDesc() {
            return commentDesc;
        }

        public void setCommentDesc(String commentDesc) {
            this.commentDesc = commentDesc;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getReplyId() {
            return replyId;
        }

        public void setReplyId(int replyId) {
            this.replyId = replyId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCountComment() {
            return countComment;
        }

        public void setCountComment(int countComment) {
            this.countComment = countComment;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }
}
