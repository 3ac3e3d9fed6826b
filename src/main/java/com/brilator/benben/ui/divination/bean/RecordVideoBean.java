/*
 * Holds one of the user's recorded videos plus a check flag, false until set, for edit mode.
 */
package com.brilator.benben.ui.divination.bean;

/**
 * 我的录播
 */
public class RecordVideoBean {
    /**
     * aid is a String here, while WantBiddingBean holds its aid as an int.
     */
    private String aid;
    /**
     * 时长（秒），可为空
     */
    private Integer duration;
    private String title;
    private String thumb;
    /**
     * 编辑时是否选中
     */
    private boolean check;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    /**
     * Returns the boxed duration, which may be null; unboxing it into an int without a null check
     * throws NullPointerException.
     */
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
