package com.brilator.benben.ui.user.bean.userhomebean;

/**
 * 分类
 */
public class CatesBean {
    private String aid;
    private String name;
    /**
     * 图标
     */
    private String thumb;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
