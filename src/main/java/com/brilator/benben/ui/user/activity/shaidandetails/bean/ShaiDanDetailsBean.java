package com.brilator.benben.ui.user.activity.shaidandetails.bean;

import com.brilator.benben.ui.user.bean.userhomebean.MasterCommentBean;

import java.util.List;

/**
 * 晒单详情: the review as the home list shows it, plus its pictures and tags.
 */
public class ShaiDanDetailsBean extends MasterCommentBean.DataBean {
    /**
     * 图片
     */
    private List<String> atlas;
    /**
     * 标签，逗号分隔
     */
    private String tags;

    public List<String> getAtlas() {
        return atlas;
    }

    public void setAtlas(List<String> atlas) {
        this.atlas = atlas;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
