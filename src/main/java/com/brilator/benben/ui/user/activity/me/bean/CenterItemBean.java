/*
 * One help-center article entry: its numeric id and its title, with plain accessors.
 */
package com.brilator.benben.ui.user.activity.me.bean;

/**
 * 帮助中心文章
 */
public class CenterItemBean {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
