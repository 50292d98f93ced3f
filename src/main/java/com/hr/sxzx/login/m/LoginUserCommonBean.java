package com.hr.sxzx.login.m;

/**
 * 第三方登录结果
 */
public class LoginUserCommonBean {

    private int code;
    private String message;//成功时为token

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
