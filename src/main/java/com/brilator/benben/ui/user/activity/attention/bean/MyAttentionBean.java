package com.brilator.benben.ui.user.activity.attention.bean;

import com.brilator.benben.ui.user.bean.userhomebean.MasterBean;

import java.util.List;

/**
 * 我关注的命理师（分页）
 */
public class MyAttentionBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 关注的命理师: the fields of the home page's master card
     */
    public static class DataBean extends MasterBean {
    }
}
