/*
 * Holds one service a master offers: its id, name, price and thumbnail, plus a checked flag that
 * defaults to false.
 */
package com.brilator.benben.ui.user.activity.master.bean;

/**
 * 命理师的服务项目
 */
public class ServicesBean {
    private int cid;
    private String name;
    /**
     * A string, so prices must be parsed before they are added or compared.
     */
    private String price;
    private String thumb;
    /**
     * 是否选中
     */
    private boolean checked;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
