/*
 * Serializable holder for one active-code string, reachable through its public field or its getter
 * and setter.
 */
package com.hr.sxzx.myabout.m;

import java.io.Serializable;

public class F implements Serializable {
    public String activeCode;

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }
}
