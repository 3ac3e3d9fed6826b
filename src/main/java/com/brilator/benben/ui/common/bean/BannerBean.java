/*
 * Holds one carousel entry with its guide picture, picture, link and title, each a String set and
 * read through plain accessors. Nothing is checked or defaulted, so any field left unset stays
 * null.
 */
package com.brilator.benben.ui.common.bean;

/**
 * 轮播图
 */
public class BannerBean {
    /**
     * 引导页图片
     */
    private String imgUrl;
    /**
     * 图片
     */
    private String thumb;
    /**
     * 跳转链接
     */
    private String href;
    /**
     * 标题
     */
    private String name;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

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
