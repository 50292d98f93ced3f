package com.hr.sxzx.homepage.p;

/**
 * 新建学堂事件
 *
 */

public class CollegeCreateEvent {

    private boolean isCreate;

    public boolean isCreate() {
        return isCreate;
    }

    public void setCreate(boolean create) {
        isCreate = create;
    }
}
