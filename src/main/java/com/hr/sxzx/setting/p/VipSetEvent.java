/*
 * Event carrying one double, vipPrice, which starts at 0 and is stored without any range check.
 */
package com.hr.sxzx.setting.p;

//<h1>VIP课程设置</h1>
public class VipSetEvent {

    /** vip价格 */
    private double vipPrice = 0;

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }
}
