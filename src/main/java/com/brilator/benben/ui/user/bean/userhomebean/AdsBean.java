package com.brilator.benben.ui.user.bean.userhomebean;

/**
 * 轮播图
 */
public class AdsBean {
    private String thumb;
    /**
     * 跳转链接
     */
    private String href;
    /**
     * 标题
     */
    private String name;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
