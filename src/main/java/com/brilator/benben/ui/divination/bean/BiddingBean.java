/*
 * Holds one bidding or replay list entry: title, price, image, author details, view count and two
 * ids, all as Strings with no parsing or checks, so each getter returns exactly what was last set,
 * or null if nothing was.
 */
package com.brilator.benben.ui.divination.bean;

/**
 * 竞价 / 回放列表项
 */
public class BiddingBean {
    private String title;
    /**
     * price is kept as text, so callers must parse it themselves before comparing or adding
     * amounts.
     */
    private String price;
    private String thumb;
    private String nickname;
    private String avatar;
    /**
     * 浏览数
     */
    private String click;
    /**
     * 竞价 id
     */
    private String vid;
    /**
     * 录播 id
     */
    private String record_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * record_id and vid are separate fields; setting one leaves the other unchanged, so an entry
     * can carry either id, both or neither.
     */
    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}
