/*
 * Holds one recorded video's detail: title, cover, play address, view count, and the master's id,
 * image, name, level, intro and category names.
 */
package com.brilator.benben.ui.divination.bean;

/**
 * 录播详情
 */
public class PastVideoBean {
    private String title;
    private String thumb;
    /**
     * 视频播放地址
     */
    private String url;
    /**
     * 浏览数
     */
    private String click;
    /**
     * master_id is an int, so it is 0 when never set; every other field is a String and stays null
     * until set.
     */
    private int master_id;
    private String avatar;
    private String nickname;
    /**
     * level is a String here, so ordering levels requires parsing it first.
     */
    private String level;
    private String intro;
    /**
     * 分类，逗号分隔
     */
    private String cnames;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public int getMaster_id() {
        return master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Returns all category names joined in one String, or null when unset; callers must split on
     * commas themselves to show them separately.
     */
    public String getCnames() {
        return cnames;
    }

    public void setCnames(String cnames) {
        this.cnames = cnames;
    }
}
