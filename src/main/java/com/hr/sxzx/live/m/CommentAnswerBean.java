/*
 * One comment with its list of replies. At both levels, like state sits in likeCount and isLike,
 * the only fields with setters, which lets like state change locally while everything else stays
 * fixed. Other fields stay null or 0 unless filled reflectively.
 */
package com.hr.sxzx.live.m;

import java.util.List;

public class CommentAnswerBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        private int lsnId;
        private int commId;
        private String imageUri;
        private String memberName;
        /**
         * The setters do not keep this consistent with isLike; a caller toggling a like must
         * update both together, for example 5 becoming 6 alongside the isLike change.
         */
        private int likeCount;
        private int isLike;
        private String commentDesc;
        private String createTime;
        private List<ReplyListBean> replyList;

        public int getLsnId() {
            return lsnId;
        }

        public int getCommId() {
            return commId;
        }

        public String getImageUri() {
            return imageUri;
        }

        public String getMemberName() {
            return memberName;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public String getCommentDesc() {
            return commentDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returned as stored: it may be null when the payload has no reply list, and edits to it
         * are shared with every holder.
         */
        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        /**
         * Reply entries carry their own commId and like state but no lsnId, and the reply author's
         * image and name use replyer-prefixed keys.
         */
        public static class ReplyListBean {

            private int commId;
            private String replyerImageUri;
            private String replyerMemberName;
            private int likeCount;
            private int isLike;
            private String commentDesc;
            private String createTime;

            public int getCommId() {
                return commId;
            }

            public String getReplyerImageUri() {
                return replyerImageUri;
            }

            public String getReplyerMemberName() {
                return replyerMemberName;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public String getCommentDesc() {
                return commentDesc;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
