/*
 * Event object signalling logout. It carries one optional message string.
 */
package com.hr.sxzx.myabout.p;

/**
 * 退出登录
 */
public class LogoutEvent {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
