/*
 * Mutable event carrying one int tab index, which is 0 until setSelect is called.
 */
package com.hr.sxzx.homepage.p;

/**
 * 切换“我的参与”页面选中的tab
 */
public class JoinPageSelectEvent {

    private int select;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
