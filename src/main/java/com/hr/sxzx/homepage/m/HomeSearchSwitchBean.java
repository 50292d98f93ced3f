/*
 * A single flat, mutable record that can hold any of the seven result kinds. type selects the
 * kind, only the field group for that kind is meaningful, and the other fields keep their
 * defaults. Unlike HomeSearchBean, ids here are ints and prices are doubles, so filling it from
 * those string values requires parsing first. Nothing in the class checks that the filled fields
 * match type.
 */
package com.hr.sxzx.homepage.m;

/**
 * 首页搜索结果转换后的列表项
 * type：1讲堂 2学院 3课程 4个人 5专题 6驿站 7驿站活动
 */
public class HomeSearchSwitchBean {

    /**
     * Defaults to 0, which is none of the codes listed above the class, so an item whose type was
     * never set matches no kind.
     */
    private int type;
    /**
     * Ids for every kind are primitive ints, so an id that was never set reads as 0 rather than
     * null and cannot be told apart from a real 0.
     */
    private int roomId;
    private String roomImg;
    private String roomName;
    private String roomDesc;
    private String memberName;
    private int lsnId;
    private String courseImg;
    private String courseTitle;
    /**
     * A text code, so the documented codes must be compared as text, for example
     * "1".equals(lsnType), not with ==.
     */
    private String lsnType;//1音频 2视频
    /**
     * Putting the literal first, as in "2".equals(curStatus), also avoids a NullPointerException,
     * since this field starts as null.
     */
    private String curStatus;//0预告 1直播 2回放
    private String watchNum;
    /**
     * The setter accepts any double, including negatives and NaN, so any parse failure on a text
     * price must be handled before setPrice is called.
     */
    private double price;
    private int accId;
    private String headImg;
    private String personDesc;
    private int topicId;
    private String topicImg;
    private String topicTitle;
    /**
     * Also a text code; topic items and lesson items keep their type codes in separate fields.
     */
    private String topicType;//1音频 2视频
    /**
     * The yz fields and the yza fields form two separate groups, and setting one group does not
     * clear the other.
     */
    private int yzId;
    private String yzName;
    private String yzImg;
    private String yzDesc;
    private String yzCreatorName;
    private int yzaId;
    private String yzaTitle;
    private String yzaImg;
    private String yzaIntro;
    private String yzaAddress;
    private String yzaBeginDate;
    private String yzaEndDate;
    private String yzaCreatorName;
    private String yzaNumber;
    /**
     * Compared as text; under the rule above, null or any other string counts as the second state.
     */
    private String yzaStatus;//1报名中 其他已结束
    /**
     * A separate price field from price, so code that reads a price must pick the field that
     * matches type.
     */
    private double yzaPrice;

    public int getType() {
        return type;
    }

    /**
     * Nothing here checks the value against the documented codes.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getLsnId() {
        return lsnId;
    }

    public void setLsnId(int lsnId) {
        this.lsnId = lsnId;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getLsnType() {
        return lsnType;
    }

    public void setLsnType(String lsnType) {
        this.lsnType = lsnType;
    }

    public String getCurStatus() {
        return curStatus;
    }

    public void setCurStatus(String curStatus) {
        this.curStatus = curStatus;
    }

    public String getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getAccId() {
        return accId;
    }

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPersonDesc() {
        return personDesc;
    }

    public void setPersonDesc(String personDesc) {
        this.personDesc = personDesc;
    }

    /**
     * topicId is separate from lsnId and roomId, so each kind's id is read from its own field.
     */
    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicImg() {
        return topicImg;
    }

    public void setTopicImg(String topicImg) {
        this.topicImg = topicImg;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public int getYzId() {
        return yzId;
    }

    public void setYzId(int yzId) {
        this.yzId = yzId;
    }

    public String getYzName() {
        return yzName;
    }

    public void setYzName(String yzName) {
        this.yzName = yzName;
    }

    public String getYzImg() {
        return yzImg;
    }

    public void setYzImg(String yzImg) {
        this.yzImg = yzImg;
    }

    public String getYzDesc() {
        return yzDesc;
    }

    public void setYzDesc(String yzDesc) {
        this.yzDesc = yzDesc;
    }

    public String getYzCreatorName() {
        return yzCreatorName;
    }

    public void setYzCreatorName(String yzCreatorName) {
        this.yzCreatorName = yzCreatorName;
    }

    public int getYzaId() {
        return yzaId;
    }

    public void setYzaId(int yzaId) {
        this.yzaId = yzaId;
    }

    public String getYzaTitle() {
        return yzaTitle;
    }

    public void setYzaTitle(String yzaTitle) {
        this.yzaTitle = yzaTitle;
    }

    public String getYzaImg() {
        return yzaImg;
    }

    public void setYzaImg(String yzaImg) {
        this.yzaImg = yzaImg;
    }

    public void setYzaIntro(String yzaIntro) {
        this.yzaIntro = yzaIntro;
    }

    public String getYzaAddress() {
        return yzaAddress;
    }

    public void setYzaAddress(String yzaAddress) {
        this.yzaAddress = yzaAddress;
    }

    /**
     * Dates stay strings, and nothing here checks that the begin date comes before the end date.
     */
    public String getYzaBeginDate() {
        return yzaBeginDate;
    }

    public void setYzaBeginDate(String yzaBeginDate) {
        this.yzaBeginDate = yzaBeginDate;
    }

    public String getYzaEndDate() {
        return yzaEndDate;
    }

    public void setYzaEndDate(String yzaEndDate) {
        this.yzaEndDate = yzaEndDate;
    }

    public void setYzaCreatorName(String yzaCreatorName) {
        this.yzaCreatorName = yzaCreatorName;
    }

    public void setYzaNumber(String yzaNumber) {
        this.yzaNumber = yzaNumber;
    }

    public String getYzaStatus() {
        return yzaStatus;
    }

    public void setYzaStatus(String yzaStatus) {
        this.yzaStatus = yzaStatus;
    }

    public void setYzaPrice(double yzaPrice) {
        this.yzaPrice = yzaPrice;
    }
}
