/*
 * Holds one service offered by a fortune-teller: cid, name, price and image, all Strings stored
 * unchanged.
 */
package com.brilator.benben.ui.divination.bean;

/**
 * 命理师的服务项目
 */
public class ServiceBean {
    private String cid;
    private String name;
    /**
     * price is text; parse it before arithmetic, as an unset price is null.
     */
    private String price;
    private String thumb;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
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
}
