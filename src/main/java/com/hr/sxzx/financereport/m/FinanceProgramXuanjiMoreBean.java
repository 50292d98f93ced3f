/*
 * Wraps a data list whose elements have no fields, so only its size carries information.
 */
package com.hr.sxzx.financereport.m;

import java.util.List;

public class FinanceProgramXuanjiMoreBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
