/*
 * Event object signalling that personal info was changed. It carries one optional message string.
 */
package com.hr.sxzx.myabout.p;

/**
 * 个人资料已修改
 */
public class ChangeInfoEvent {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
