package com.hr.sxzx.login.m;

/**
 * 登录成功
 */
public class LoginEvent {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
