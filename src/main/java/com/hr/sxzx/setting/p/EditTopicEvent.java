/*
 * Wraps one mutable status string; posting and handling happen outside this class.
 */
package com.hr.sxzx.setting.p;

/**
 * 专题编辑完成
 */
public class EditTopicEvent {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
