/*
 * Adds a single read-only message String to the base response model.
 */
package com.hr.sxzx.live.m;

import cn.lanvetix.engine.http.BaseResponseModel;

public class IKnowModel extends BaseResponseModel {

    private String message;

    public String getMessage() {
        return message;
    }
}
