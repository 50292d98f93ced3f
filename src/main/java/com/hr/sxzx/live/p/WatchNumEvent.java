package com.hr.sxzx.live.p;

public class WatchNumEvent {

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
