package com.hr.sxzx.live.p;

public class LessonAcceptEvent {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
