/*
 * One page of master search results. DataBean extends MasterBean and adds nothing, so each item
 * has exactly MasterBean's fields.
 */
package com.brilator.benben.ui.user.activity.search.bean;

import com.brilator.benben.ui.user.bean.userhomebean.MasterBean;

import java.util.List;

/**
 * 命理师搜索结果（分页）
 */
public class SearchResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A master as the lists show it.
     */
    public static class DataBean extends MasterBean {
    }
}
