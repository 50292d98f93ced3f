/*
 * Holds a single message string for receivers; it has no behavior beyond its accessors.
 */
package com.hr.sxzx.setting.p;

/**
 * 学院已解散
 */
public class DissolveSxyEvent {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
