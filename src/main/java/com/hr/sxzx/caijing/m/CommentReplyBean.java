/*
 * Holds a reply-comment response as a plain mutable object. A top-level status and code wrap one
 * DataBean comment, and that comment carries a list of ReplyListBean replies. Every member is a
 * bare field with a getter and setter and no checks, so whatever a caller or deserializer sets is
 * returned unchanged. Unset int fields read as 0 and unset object fields as null, so a missing
 * number looks the same as a real zero. Fields typed Object accept any value, and code reading
 * them must check the runtime type before casting.
 */
package com.hr.sxzx.caijing.m;

import java.util.List;

public class CommentReplyBean {

    /**
     * Kept as text, apart from the numeric code, and nothing in this class checks the two against
     * each other.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads 0 when never set.
     */
    private int code;
    /**
     * Can be null, so callers must check getData before reading the comment.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One comment with its counters and its direct replies. It is static, so it can be created
     * without an enclosing CommentReplyBean.
     */
    public static class DataBean {

        /**
         * The id fields are plain ints, so an absent id reads as 0 rather than failing.
         */
        private int accId;
        private String accName;
        private String commentDesc;
        private int countComment;
        private String createTime;
        /**
         * This is a separate field from replyId below. The like calls in CaijingDetailComment send
         * whatever id they are given under the request key "financeId", so check which of the two
         * a caller passes there.
         */
        private int financeId;
        /**
         * Object-typed fields keep whatever type was stored in them, and a reader has to test that
         * type before casting.
         */
        private Object imageUri;
        private Object introduction;
        /**
         * An int, not a boolean, and this class fixes no meaning for its values. CommentLikeEvent
         * carries like state as a boolean, so code that keeps the two in step must map between
         * them.
         */
        private int isLike;
        /**
         * likeCount and countComment are plain counts with no lower bound enforced here.
         */
        private int likeCount;
        private String memberName;
        private int replyId;
        /**
         * All three replyer fields are Object at this level, while ReplyListBean types replyerName
         * and replyerMemberName as String.
         */
        private Object replyerImageUri;
        private Object replyerMemberName;
        private Object replyerName;
        private int star;
        /**
         * Can be null or empty when there are no replies, and iteration must allow for both.
         */
        private List<ReplyListBean> replyList;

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

        public String getAccName() {
            return accName;
        }

        public void setAccName(String accName) {
            this.accName = accName;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public Object getImageUri() {
            return imageUri;
        }

        public void setImageUri(Object imageUri) {
            this.imageUri = imageUri;
        }

        public Object getIntroduction() {
            return introduction;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getReplyId() {
            return replyId;
        }

        public void setReplyId(int replyId) {
            this.replyId = replyId;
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

        public Object getReplyerName() {
            return replyerName;
        }

        public void setReplyerName(Object replyerName) {
            this.replyerName = replyerName;
        }

        public Object getReplyerMemberName() {
            return replyerMemberName;
        }

        public void setReplyerMemberName(Object replyerMemberName) {
            this.replyerMemberName = replyerMemberName;
        }

        public Object getReplyerImageUri() {
            return replyerImageUri;
        }

        public void setReplyerImageUri(Object replyerImageUri) {
            this.replyerImageUri = replyerImageUri;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        /**
         * Stores the caller's list reference without copying it, so later changes to that list, or
         * to the list returned by getReplyList, show up in this bean.
         */
        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        /**
         * One reply. It uses the same field names as DataBean, but several have different types:
         * accName and memberName are Object here, replyerName and replyerMemberName are String,
         * and replyList is a bare Object.
         */
        public static class ReplyListBean {

            private int accId;
            private Object accName;
            private String commentDesc;
            private int countComment;
            private String createTime;
            private int financeId;
            private Object imageUri;
            private Object introduction;
            private int isLike;
            private int likeCount;
            private Object memberName;
            private int replyId;
            /**
             * Because this is Object rather than a list of ReplyListBean, typed nesting stops at
             * this level. Deeper replies must be inspected and converted by the caller.
             */
            private Object replyList;
            private Object replyerImageUri;
            private String replyerMemberName;
            private String replyerName;
            private int star;

            public Object getReplyList() {
                return replyList;
            }

            public void setReplyList(Object replyList) {
                this.replyList = replyList;
            }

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

            /**
             * Returns Object here, while DataBean.getAccName returns String, so code shared by
             * both levels cannot use a single type.
             */
            public Object getAccName() {
                return accName;
            }

            public void setAccName(Object accName) {
                this.accName = accName;
            }

            public Object getMemberName() {
                return memberName;
            }

            public void setMemberName(Object memberName) {
                this.memberName = memberName;
            }

            public Object getImageUri() {
                return imageUri;
            }

            public void setImageUri(Object imageUri) {
                this.imageUri = imageUri;
            }

            public Object getIntroduction() {
                return introduction;
            }

            public void setIntroduction(Object introduction) {
                this.introduction = introduction;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public int getReplyId() {
                return replyId;
            }

            public void setReplyId(int replyId) {
                this.replyId = replyId;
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

            /**
             * Returns String here, while DataBean.getReplyerName returns Object.
             */
            public String getReplyerName() {
                return replyerName;
            }

            public void setReplyerName(String replyerName) {
                this.replyerName = replyerName;
            }

            public String getReplyerMemberName() {
                return replyerMemberName;
            }

            public void setReplyerMemberName(String replyerMemberName) {
                this.replyerMemberName = replyerMemberName;
            }

            public Object getReplyerImageUri() {
                return replyerImageUri;
            }

            public void setReplyerImageUri(Object replyerImageUri) {
                this.replyerImageUri = replyerImageUri;
            }
        }
    }
}
