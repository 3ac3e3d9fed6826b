/*
 * name has no setter here, so only reflection such as JSON parsing fills it; select is the toggled
 * state.
 */
package com.brilator.benben.model;

/**
 * 评价筛选项
 */
public class CommentStateBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
