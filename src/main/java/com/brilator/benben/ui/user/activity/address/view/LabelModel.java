/*
 * Pairs one address label's text with a flag saying whether that label is currently chosen; the
 * flag is false until set.
 */
package com.brilator.benben.ui.user.activity.address.view;

/**
 * 地址标签
 */
public class LabelModel {
    private String textValue;
    /**
     * 是否选中
     */
    private boolean click;

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
