/*
 * Home entry: the title and icon id are fixed at construction and only readable, with no setters.
 */
package com.brilator.benben.model;

/**
 * 首页功能入口
 */
public class IndexFunctionItem {
    private String title;
    /**
     * 图标资源 id，0 为无
     */
    private int ic_res;

    public IndexFunctionItem(String title, int ic_res) {
        this.title = title;
        this.ic_res = ic_res;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Check for 0 before using the value as a resource.
     */
    public int getIc_res() {
        return ic_res;
    }
}
