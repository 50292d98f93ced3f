/*
 * Wraps a data list whose entries carry only a voiceHighUrl, with no id to tell them apart.
 */
package com.hr.sxzx.financereport.m;

import java.util.List;

public class FinanceAnnounceVoicesBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String voiceHighUrl;

        public String getVoiceHighUrl() {
            return voiceHighUrl;
        }
    }
}
