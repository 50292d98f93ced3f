/*
 * Holds one type string, with no validation and no default beyond null.
 */
package com.hr.sxzx.setting.p;

/**
 * 学院资料已修改
 */
public class EditorSxyInfoEvent {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
