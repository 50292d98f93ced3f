package com.hr.sxzx.live.p;

public class LiveNowEvent {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
