/*
 * Holds one recording that can be put up for bidding, with a select flag that is false until set.
 */
package com.brilator.benben.ui.divination.bean;

/**
 * 可竞价的录播
 */
public class WantBiddingBean {
    /**
     * aid is an int, so an unset id reads as 0.
     */
    private int aid;
    private String title;
    private String thumb;
    private boolean select;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
