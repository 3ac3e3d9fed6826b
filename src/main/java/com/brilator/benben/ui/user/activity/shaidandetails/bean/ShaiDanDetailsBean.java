package com.brilator.benben.ui.user.activity.shaidandetails.bean;

import java.util.List;

/**
 * 晒单详情
 */
public class ShaiDanDetailsBean {
    private String head_img;
    private String user_nickname;
    private String create_time;
    private String cname;
    private String content;
    /**
     * 图片
     */
    private List<String> atlas;
    /**
     * 命理师头像
     */
    private String avatar;
    /**
     * 命理师昵称
     */
    private String nickname;
    /**
     * 评分（10 分制）
     */
    private int score;
    private String cnames;
    private int master_id;
    /**
     * 标签，逗号分隔
     */
    private String tags;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getAtlas() {
        return atlas;
    }

    public void setAtlas(List<String> atlas) {
        this.atlas = atlas;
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

    public String getCnames() {
        return cnames;
    }

    public void setCnames(String cnames) {
        this.cnames = cnames;
    }

    public int getMaster_id() {
        return master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
