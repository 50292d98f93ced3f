/*
 * Response model for a WeChat Pay order. The parsed response carries one ObjBean of signing
 * parameters. There are no setters or constructors here, so the private fields can only be filled
 * by reflection, such as JSON parsing. Callers read them through the getters.
 */
package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;

/**
 * 微信支付下单参数
 */
public class WXPayBean extends BaseResponseModel {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        /**
         * Each key is kept in two spellings: partid/partnerId, prepayid/prepayId and
         * timestamp/timeStamp. Each getter returns only its own field, so a caller must read the
         * spelling the server actually sent, and the other one stays null.
         */
        private String partid;
        private String prepayid;
        private String timestamp;
        private String partnerId;
        private String prepayId;
        private String timeStamp;
        private String nonceStr;
        private String sign;

        public String getPartid() {
            return partid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getSign() {
            return sign;
        }
    }
}
