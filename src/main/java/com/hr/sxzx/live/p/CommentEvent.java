package com.hr.sxzx.live.p;

public class CommentEvent {

    private int type;
    private String response;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
