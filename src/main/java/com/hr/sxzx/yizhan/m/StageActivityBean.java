/*
 * Wraps a data array of activity entries with id, image, begin and end dates, address, a double
 * price, a number and a boolean status. All fields are read-only after parsing and default to
 * null, 0 or false when absent.
 */
package com.hr.sxzx.yizhan.m;

import java.util.List;

public class StageActivityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String img;
        private String beginDate;
        private String endDate;
        private String address;
        private double price;
        private int number;
        private boolean status;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getAddress() {
            return address;
        }

        public double getPrice() {
            return price;
        }

        public int getNumber() {
            return number;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
