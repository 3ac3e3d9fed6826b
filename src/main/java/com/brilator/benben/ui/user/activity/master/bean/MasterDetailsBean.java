/*
 * Holds one master's profile as returned by MasterDetailsPresenter's details request. Plain
 * profile fields sit next to two nested lists, the services that can be ordered and the reviews,
 * each mapped to its own bean.
 */
package com.brilator.benben.ui.user.activity.master.bean;

import java.util.List;

/**
 * 命理师详情
 */
public class MasterDetailsBean {
    /**
     * An int here, while MasterFollowBean carries the master id as a string, so comparing the two
     * needs a conversion.
     */
    private int master_id;
    private String avatar;
    private String nickname;
    /**
     * 评分（10 分制）
     */
    private int score;
    private String level;
    /**
     * 从业年限
     */
    private String exp_year;
    private String create_time;
    /**
     * Orders and fans arrive as strings and need parsing before any arithmetic.
     */
    private String orders;
    private String fans;
    private String intro;
    /**
     * 1 已关注
     */
    private int is_fllow;
    /**
     * Picture and video are single strings each; nothing here splits them into several items.
     */
    private String picture;
    private String video;
    /**
     * Both lists are null until set, so code reading them should expect null as well as empty.
     */
    private List<ServicesBean> services;
    private List<CommentBean> comment;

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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getExp_year() {
        return exp_year;
    }

    public void setExp_year(String exp_year) {
        this.exp_year = exp_year;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIs_fllow() {
        return is_fllow;
    }

    public void setIs_fllow(int is_fllow) {
        this.is_fllow = is_fllow;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }
}
