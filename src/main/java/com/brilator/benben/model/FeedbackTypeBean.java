/*
 * Selectable tag: a title and an optional id with a select flag; Serializable, so it can travel as
 * an Intent or Bundle extra.
 */
package com.brilator.benben.model;

import java.io.Serializable;

/**
 * 可选中的标签（反馈类型、服务分类等）
 */
public class FeedbackTypeBean implements Serializable {
    private String title;
    private String id;
    private boolean select;

    /**
     * Leaves all fields null and select false.
     */
    public FeedbackTypeBean() {
    }

    public FeedbackTypeBean(String title) {
        this.title = title;
    }

    /**
     * Sets title and id; select starts false in every constructor.
     */
    public FeedbackTypeBean(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
