package com.hr.sxzx.login.m;

/**
 * 手机号登录/绑定结果
 */
public class PhoneLoginBean {

    private int code;
    private String message;
    private String obj;//token

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getObj() {
        return obj;
    }
}
