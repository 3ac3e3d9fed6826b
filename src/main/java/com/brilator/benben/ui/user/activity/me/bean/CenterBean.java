/*
 * Wraps the help-center article list, which is found under the data key, as CenterItemBean
 * entries.
 */
package com.brilator.benben.ui.user.activity.me.bean;

import java.util.List;

/**
 * 帮助中心文章列表
 */
public class CenterBean {
    private List<CenterItemBean> data;

    public List<CenterItemBean> getData() {
        return data;
    }

    public void setData(List<CenterItemBean> data) {
        this.data = data;
    }
}
