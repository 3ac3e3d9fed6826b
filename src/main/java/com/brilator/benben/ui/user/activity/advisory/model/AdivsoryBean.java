/*
 * Holds only the display name of one consult category label.
 */
package com.brilator.benben.ui.user.activity.advisory.model;

/**
 * 咨询分类标签
 */
public class AdivsoryBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
