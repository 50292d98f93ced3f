package com.hr.sxzx.live.p;

public class AdvanceNoticeEvent {

    private String message;
    private int lsnType;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getLsnType() {
        return lsnType;
    }

    public void setLsnType(int lsnType) {
        this.lsnType = lsnType;
    }
}
