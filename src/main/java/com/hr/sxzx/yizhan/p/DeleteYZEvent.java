/*
 * Event object holding a message string, set through its only accessor.
 */
package com.hr.sxzx.yizhan.p;

public class DeleteYZEvent {

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
