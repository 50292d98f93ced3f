package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;

/**
 * 讲堂认证状态
 */
public class SxAuthModel extends BaseResponseModel {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        private int status;//0未认证 1已认证 2认证中
        private int day;//距离认证期限剩余天数

        public int getStatus() {
            return status;
        }

        public int getDay() {
            return day;
        }
    }
}
