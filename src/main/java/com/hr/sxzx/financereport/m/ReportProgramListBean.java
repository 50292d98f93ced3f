/*
 * Holds two unrelated payload shapes under one outer class: a list of program summaries, and a
 * nested record of one comment with its replies. Each declares its own nested type named DataBean.
 * Only the like count and like flag of comments and replies have setters. Every other value is
 * fixed once filled, and fields that were never filled keep their defaults.
 */
package com.hr.sxzx.financereport.m;

import java.util.List;

public class ReportProgramListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One program summary; its six fields match those of HomepageBean's
     * FinanceAnnounceDetailsListVosBean one for one.
     */
    public static class DataBean {

        private int id;
        private int financeId;
        private String programTitle;
        private String programImg;
        private String createTime;
        private int programCount;

        public int getId() {
            return id;
        }

        public int getFinanceId() {
            return financeId;
        }

        public String getProgramTitle() {
            return programTitle;
        }

        public String getProgramImg() {
            return programImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getProgramCount() {
            return programCount;
        }
    }

    /**
     * Its data field resolves to the DataBean declared inside it, because that inner name shadows
     * the outer class's DataBean.
     */
    public static class FinaceReportCommentReplyBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private int financeId;
            private String imageUri;
            private String memberName;
            private String createTime;
            private String commentDesc;
            private int likeCount;
            private int countComment;
            /**
             * Stored as an int code rather than a boolean, so checks must compare against whatever
             * codes the data uses.
             */
            private int isLike;
            private List<ReplyListBean> replyList;

            public int getFinanceId() {
                return financeId;
            }

            public String getImageUri() {
                return imageUri;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCommentDesc() {
                return commentDesc;
            }

            public int getLikeCount() {
                return likeCount;
            }

            /**
             * Updates only the stored count and leaves isLike unchanged, so code that toggles a
             * like must set both to keep them consistent.
             */
            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public int getCountComment() {
                return countComment;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            /**
             * Replies are flat ReplyListBean entries with no replyList of their own, so nesting
             * stops at one level; the list may be null.
             */
            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            public static class ReplyListBean {

                private int financeId;
                /**
                 * Replies name their author fields replyerImageUri and replyerMemberName instead
                 * of imageUri and memberName, so code shared with the parent comment must map the
                 * names.
                 */
                private String replyerImageUri;
                private String replyerMemberName;
                private String createTime;
                private String commentDesc;
                private int likeCount;
                private int countComment;
                private int isLike;

                public int getFinanceId() {
                    return financeId;
                }

                public String getReplyerImageUri() {
                    return replyerImageUri;
                }

                public String getReplyerMemberName() {
                    return replyerMemberName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getCommentDesc() {
                    return commentDesc;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                /**
                 * Like the parent comment's setter, it changes the count alone and leaves isLike
                 * untouched.
                 */
                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }

                public int getCountComment() {
                    return countComment;
                }

                public int getIsLike() {
                    return isLike;
                }

                public void setIsLike(int isLike) {
                    this.isLike = isLike;
                }
            }
        }
    }
}
