/*
 * Mutable carrier of a topic's editable fields: id, title, description, price, image,
 * course-library flag, grade with its price, and label id with name. Because it is Serializable, a
 * filled instance can be put into an Intent or Bundle and rebuilt on the receiving screen. There
 * the values stored by the setters are read back through the getters.
 */
package com.hr.sxzx.setting.p;

import java.io.Serializable;

/**
 * 编辑专题时传给编辑页的数据
 */
public class TopicEditorBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding or
     * changing fields makes instances serialized before the change unreadable.
     */
    private int topicId;
    private String topicTitle;
    private String topicDesc;
    private double topicPrice;
    private String topicImg;
    private int isLessonExtend;//1 移入课程库
    /**
     * lsnGrade and gradePrice are stored independently; no setter checks that one is set together
     * with the other.
     */
    private int lsnGrade;
    private double gradePrice;
    private int labelId;
    private String labelName;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTopicDesc() {
        return topicDesc;
    }

    public void setTopicDesc(String topicDesc) {
        this.topicDesc = topicDesc;
    }

    public double getTopicPrice() {
        return topicPrice;
    }

    public void setTopicPrice(double topicPrice) {
        this.topicPrice = topicPrice;
    }

    public String getTopicImg() {
        return topicImg;
    }

    public void setTopicImg(String topicImg) {
        this.topicImg = topicImg;
    }

    public int getIsLessonExtend() {
        return isLessonExtend;
    }

    public void setIsLessonExtend(int isLessonExtend) {
        this.isLessonExtend = isLessonExtend;
    }

    public int getLsnGrade() {
        return lsnGrade;
    }

    public void setLsnGrade(int lsnGrade) {
        this.lsnGrade = lsnGrade;
    }

    public double getGradePrice() {
        return gradePrice;
    }

    public void setGradePrice(double gradePrice) {
        this.gradePrice = gradePrice;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
