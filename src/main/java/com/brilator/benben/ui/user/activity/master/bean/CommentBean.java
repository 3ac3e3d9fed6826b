/*
 * Holds one review of a master: the reviewer's avatar and nickname, cname, the time, the text and
 * the tags. MasterDetailsBean carries a list of these.
 */
package com.brilator.benben.ui.user.activity.master.bean;

/**
 * 命理师的评价
 */
public class CommentBean {
    private String head_img;
    private String user_nickname;
    private String cname;
    private String create_time;
    private String content;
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

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
