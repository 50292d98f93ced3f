/*
 * Carries one mutable type string, exposed only through its getter and setter.
 */
package com.hr.sxzx.setting.p;

/**
 * 讲堂资料已修改
 */
public class EditorJtInfoEvent {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
