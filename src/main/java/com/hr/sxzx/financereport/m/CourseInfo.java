/*
 * Plain mutable holder for one course entry: a finance id, an image URL, a selection number and
 * its id, a topic id, a room id and a room type, each read and written through its own getter and
 * setter.
 */
package com.hr.sxzx.financereport.m;

public class CourseInfo {
    /**
     * Until a setter runs, the int fields read as 0 and the two String fields as null. No setter
     * checks or changes the value it is given.
     */
    private int mFinanceId;
    private String mImageUrl;
    private int mSelectNo;
    private int mSelectNoId;
    private int mTopicId;
    private int mRoomId;
    private String mRoomType;

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public int getFinanceId() {
        return mFinanceId;
    }

    public void setFinanceId(int financeId) {
        mFinanceId = financeId;
    }

    public int getSelectNo() {
        return mSelectNo;
    }

    public void setSelectNo(int selectNo) {
        mSelectNo = selectNo;
    }

    public int getSelectNoId() {
        return mSelectNoId;
    }

    public void setSelectNoId(int selectNoId) {
        mSelectNoId = selectNoId;
    }

    public int getTopicId() {
        return mTopicId;
    }

    public void setTopicId(int topicId) {
        mTopicId = topicId;
    }

    public int getRoomId() {
        return mRoomId;
    }

    public void setRoomId(int roomId) {
        mRoomId = roomId;
    }

    public String getRoomType() {
        return mRoomType;
    }

    public void setRoomType(String roomType) {
        mRoomType = roomType;
    }
}
