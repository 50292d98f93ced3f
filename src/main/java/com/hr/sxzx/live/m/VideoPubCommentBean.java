package com.hr.sxzx.live.m;

import java.util.List;

public class VideoPubCommentBean {

    private int commId;
    private String topicId;
    private int accId;
    private String imageUri;
    private String replyerImageUri;
    private String memberName;
    private String likeCount;
    private int isLike;
    private int countComment;
    private String commentDesc;
    private String createTime;
    private List<VideoPubCommentBean> replyList;

    public int getCommId() {
        return commId;
    }

    public String getTopicId() {
        return topicId;
    }

    public int getAccId() {
        return accId;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getReplyerImageUri() {
        return replyerImageUri;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getCountComment() {
        return countComment;
    }

    public String getCommentDesc() {
        return commentDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<VideoPubCommentBean> getReplyList() {
        return replyList;
    }
}
