/*
 * Read-only price, description and flag under obj with upper-case names. When not filled, IS_VIP
 * reads 0, the price 0.0 and the description null.
 */
package com.hr.sxzx.live.m;

public class JTVipInfoBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        private double VIP_PRICE;
        private String VIP_DESC;
        private int IS_VIP;

        public double getVIP_PRICE() {
            return VIP_PRICE;
        }

        public String getVIP_DESC() {
            return VIP_DESC;
        }

        public int getIS_VIP() {
            return IS_VIP;
        }
    }
}
