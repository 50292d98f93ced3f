/*
 * Holds one status string, written by the sender and read by receivers of the event.
 */
package com.hr.sxzx.setting.p;

/**
 * 课程编辑完成
 */
public class EditCourseEvent {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
