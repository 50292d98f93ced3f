/*
 * A flat, serializable holder of camelCase scalar values, with a get and set method for each field
 * and no logic between them. No code here copies values into it from the response models, so
 * callers fill it field by field. Because it implements Serializable without declaring
 * serialVersionUID, the JVM computes that ID from the class shape. Adding, removing or retyping
 * fields therefore makes previously serialized instances fail to read with InvalidClassException.
 */
package com.hr.sxzx.setting.m;

import java.io.Serializable;

/**
 * Serializable means every field must itself be serializable. The current int, double and String
 * fields all are, and any new field of another type would need the same property.
 */
public class CoursesEditorBean implements Serializable{

    private int lsnId;
    private String title;
    private String img;
    private int lsnType;
    private String lsnDesc;
    private int curstatus;
    /**
     * The prices are doubles, so values pass through serialization exactly, but arithmetic on them
     * still rounds in binary.
     */
    private double livePrice;
    private double backPrice;
    private int lsnGrade;
    private int isLessonExtend;
    private String createTime;
    private double gradePrice;

    public int getCurstatus() {
        return curstatus;
    }

    public void setCurstatus(int curstatus) {
        this.curstatus = curstatus;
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

    public int getIsBroadcast() {
        return isBroadcast;
    }

    public void setIsBroadcast(int isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    /**
     * Declared after its accessors. Field position has no effect in Java, and the field starts at
     * 0 until set.
     */
    private int isBroadcast;

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    /**
     * Like isBroadcast, it sits between methods and defaults to 0. No code here derives it from
     * lsnType or any other field.
     */
    private int courseType;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getBackPrice() {
        return backPrice;
    }

    public void setBackPrice(double backPrice) {
        this.backPrice = backPrice;
    }

    public double getLivePrice() {
        return livePrice;
    }

    public void setLivePrice(double livePrice) {
        this.livePrice = livePrice;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getLsnId() {
        return lsnId;
    }

    public void setLsnId(int lsnId) {
        this.lsnId = lsnId;
    }

    public int getLsnType() {
        return lsnType;
    }

    public void setLsnType(int lsnType) {
        this.lsnType = lsnType;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLsnDesc() {
        return lsnDesc;
    }

    public void setLsnDesc(String lsnDesc) {
        this.lsnDesc = lsnDesc;
    }
}
