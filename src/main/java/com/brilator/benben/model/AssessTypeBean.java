/*
 * Holds one tag title, fixed at construction since there is no setter.
 */
package com.brilator.benben.model;

/**
 * 评价标签
 */
public class AssessTypeBean {
    private String title;

    public AssessTypeBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
