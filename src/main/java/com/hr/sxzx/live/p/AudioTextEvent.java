package com.hr.sxzx.live.p;

public class AudioTextEvent {

    private String detail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
