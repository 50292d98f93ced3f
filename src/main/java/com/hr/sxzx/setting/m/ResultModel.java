/*
 * Carries a response message and a single int result in obj, which reads 0 when never set. Shared
 * response members come from BaseResponseModel.
 */
package com.hr.sxzx.setting.m;

import cn.lanvetix.engine.http.BaseResponseModel;

public class ResultModel extends BaseResponseModel {

    private String message;
    private int obj;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getObj() {
        return obj;
    }

    public void setObj(int obj) {
        this.obj = obj;
    }
}
