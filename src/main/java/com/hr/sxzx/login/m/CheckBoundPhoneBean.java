package com.hr.sxzx.login.m;

/**
 * 查询绑定的手机号
 */
public class CheckBoundPhoneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String accName;//绑定的手机号，未绑定为空

        public String getAccName() {
            return accName;
        }
    }
}
