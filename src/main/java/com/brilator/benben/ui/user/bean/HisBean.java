package com.brilator.benben.ui.user.bean;

/**
 * 搜索历史
 */
public class HisBean {
    private String history_content;

    public String getHistory_content() {
        return history_content;
    }

    public void setHistory_content(String history_content) {
        this.history_content = history_content;
    }
}
