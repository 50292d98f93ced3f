/*
 * Flat, fully mutable holder of room values: role and permission ints, three counts, several
 * Strings, and a double price with its description. Unlike the response beans it has a setter for
 * every field, so calling code can build or update it piece by piece. Nothing validates values,
 * and unset fields stay 0, 0.0 or null. Most fields have counterparts in JTDetailBean's obj and
 * ROOM_DETAIL, so a copy between them must go field by field, for example getLESSON_NUM() into
 * setLessonNum.
 */
package com.hr.sxzx.live.m;

public class RoomInfoBean {

    private int roomId;
    private int role;
    private int createAuth;
    /**
     * Counts are plain ints with no lower bound; setLessonNum(-1) stores -1 as given.
     */
    private int lessonNum;
    private int topicNum;
    private int memberNum;
    private String memberName;
    private String roomName;
    private String address;
    private String img;
    private String roomDesc;
    private String cardImg;
    private String licenseImg;
    private String useRemark;
    /**
     * Held as a double with no rounding applied, so formatting, such as showing two decimals, is
     * left to callers.
     */
    private double jtVipPrice;
    private String jtVipDesc;

    public int getRoomId() {
        return roomId;
    }

    /**
     * No setter checks its argument; null Strings and zero or negative numbers are stored exactly
     * as passed.
     */
    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getCreateAuth() {
        return createAuth;
    }

    public void setCreateAuth(int createAuth) {
        this.createAuth = createAuth;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public String getUseRemark() {
        return useRemark;
    }

    public void setUseRemark(String useRemark) {
        this.useRemark = useRemark;
    }

    public double getJtVipPrice() {
        return jtVipPrice;
    }

    public void setJtVipPrice(double jtVipPrice) {
        this.jtVipPrice = jtVipPrice;
    }

    public String getJtVipDesc() {
        return jtVipDesc;
    }

    public void setJtVipDesc(String jtVipDesc) {
        this.jtVipDesc = jtVipDesc;
    }
}
