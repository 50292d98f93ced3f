package com.hr.sxzx.model;

/**
 * “更多”面板的一项
 */
public class MoreModel {

    private int image;//图标资源id
    private String text;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
