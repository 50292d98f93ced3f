/*
 * Mutable holder for a single list position, read and written through its getter and setter.
 */
package com.hr.sxzx.caijing.p;

public class CaijingXuanjiEvent {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
