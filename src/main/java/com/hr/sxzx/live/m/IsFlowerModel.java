/*
 * Response model adding an integer obj result and a message string to BaseResponseModel, each with
 * a plain getter and setter.
 */
package com.hr.sxzx.live.m;

import cn.lanvetix.engine.http.BaseResponseModel;

public class IsFlowerModel extends BaseResponseModel {

    private int obj;
    private String message;

    public int getObj() {
        return obj;
    }

    public void setObj(int obj) {
        this.obj = obj;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
