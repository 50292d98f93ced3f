/*
 * Response model that adds one message string to the base response fields.
 */
package com.hr.sxzx.setting.m;

import cn.lanvetix.engine.http.BaseResponseModel;

public class CommonResultModel extends BaseResponseModel {

    private String message;

    public String getMessage() {
        return message;
    }
}
