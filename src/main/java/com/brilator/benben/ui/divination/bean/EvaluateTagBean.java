/*
 * Holds one evaluation tag's name plus a select flag, false until set, recording whether the tag
 * is chosen.
 */
package com.brilator.benben.ui.divination.bean;

/**
 * 评价标签
 */
public class EvaluateTagBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
