/*
 * One row of the grouped bill list. It holds the transaction's type, name and amount, plus
 * preformatted display strings for date, time and weekday. It also holds the group title and group
 * index that place it under a month header.
 */
package com.hr.sxzx.myabout.m;

/**
 * 账单列表项
 */
public class BillItemBean {

    private int tranType;
    private String tranName;
    /**
     * Stored as a double, so display code has to round it. For example, 0.1 + 0.2 is held as
     * 0.30000000000000004.
     */
    private double changeAmount;
    private String yearMonth;//分组标题
    private int section;//分组序号
    /**
     * monthDay, hourMin and week are plain strings. No date parsing or formatting happens in this
     * bean.
     */
    private String monthDay;
    private String hourMin;
    private String week;

    public int getTranType() {
        return tranType;
    }

    public void setTranType(int tranType) {
        this.tranType = tranType;
    }

    public String getTranName() {
        return tranName;
    }

    public void setTranName(String tranName) {
        this.tranName = tranName;
    }

    public double getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(double changeAmount) {
        this.changeAmount = changeAmount;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public String getHourMin() {
        return hourMin;
    }

    public void setHourMin(String hourMin) {
        this.hourMin = hourMin;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
