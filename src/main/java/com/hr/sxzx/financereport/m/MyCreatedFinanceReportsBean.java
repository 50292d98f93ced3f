package com.hr.sxzx.financereport.m;

import java.util.List;

public class MyCreatedFinanceReportsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String financeName;
        private String financeDesc;
        private String financeImg;
        private int count;

        public int getId() {
            return id;
        }

        public String getFinanceName() {
            return financeName;
        }

        public String getFinanceDesc() {
            return financeDesc;
        }

        public String getFinanceImg() {
            return financeImg;
        }

        public int getCount() {
            return count;
        }
    }
}
