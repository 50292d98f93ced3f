/*
 * Carries one message string between sender and receiver, set and read only through its accessors.
 */
package com.hr.sxzx.setting.p;

/**
 * 讲堂已解散
 */
public class DissolveJtEvent {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
