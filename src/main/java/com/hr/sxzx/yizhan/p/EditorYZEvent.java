/*
 * PublishActivity posts this with message "common_success" after an edit is saved.
 */
package com.hr.sxzx.yizhan.p;

public class EditorYZEvent {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
