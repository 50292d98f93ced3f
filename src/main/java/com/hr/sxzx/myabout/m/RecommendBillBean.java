/*
 * Response model for a list of recommendation billing records: a status string and an integer code
 * wrap a list of DataBean rows. Each row describes one transaction by a recommended account. The
 * private fields carry no annotations, so a reflection-based JSON mapper would match them by their
 * exact names, and renaming a field changes which key it reads.
 */
package com.hr.sxzx.myabout.m;

import java.util.List;

public class RecommendBillBean {

    private String status;
    private int code;
    /**
     * May be null when the payload has no data list, so check it before iterating.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record. payAmount and payTime are held as text while income is a double, so amounts are
     * parsed and formatted separately; tranType is a raw integer whose meanings are not defined
     * here.
     */
    public static class DataBean {

        private String recommendedAccName;
        private String tranName;
        private String payAmount;
        private double income;
        private String payTime;
        private int tranType;

        public String getRecommendedAccName() {
            return recommendedAccName;
        }

        public void setRecommendedAccName(String recommendedAccName) {
            this.recommendedAccName = recommendedAccName;
        }

        public String getTranName() {
            return tranName;
        }

        public void setTranName(String tranName) {
            this.tranName = tranName;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public int getTranType() {
            return tranType;
        }

        public void setTranType(int tranType) {
            this.tranType = tranType;
        }
    }
}
