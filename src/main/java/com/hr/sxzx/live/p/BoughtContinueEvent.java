/*
 * Plain holder pairing a lesson id with a price, with no checks; unset fields stay 0 and 0.0.
 */
package com.hr.sxzx.live.p;

public class BoughtContinueEvent {
    private int lsnId;
    private double price;

    public int getLsnId() {
        return lsnId;
    }

    public void setLsnId(int lsnId) {
        this.lsnId = lsnId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
