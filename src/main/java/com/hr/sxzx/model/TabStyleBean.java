/*
 * Holds the label text, color and size for one tab. Color and size are ints that default to 0, so
 * a bean whose setters were never called keeps the view's defaults.
 */
package com.hr.sxzx.model;

/**
 * SelectTabView 的tab样式
 */
public class TabStyleBean {

    private String text;
    private int textColor;//0 使用默认颜色
    private int textSize;//0 使用默认大小

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
