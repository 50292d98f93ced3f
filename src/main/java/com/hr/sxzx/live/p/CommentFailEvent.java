package com.hr.sxzx.live.p;

public class CommentFailEvent {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
