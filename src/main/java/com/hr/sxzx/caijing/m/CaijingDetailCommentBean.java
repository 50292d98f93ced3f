/*
 * Holds a list of comment records for a finance detail page. Most fields are read-only, while
 * likeCount and isLike have setters so the like state of a record already on screen can be changed
 * in place.
 */
package com.hr.sxzx.caijing.m;

import java.util.List;

public class CaijingDetailCommentBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int financeId;
        private int accId;
        private String imageUri;
        private String memberName;
        private String createTime;
        private String commentDesc;
        /**
         * Writable together with isLike, so a caller can keep the count and the flag consistent by
         * setting both.
         */
        private int likeCount;
        private int countComment;
        /**
         * Stored as an int; setIsLike writes it as given with no range check.
         */
        private int isLike;

        public int getFinanceId() {
            return financeId;
        }

        public int getAccId() {
            return accId;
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
