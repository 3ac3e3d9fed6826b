/*
 * Holds one submitted feedback entry: its text, contact, type and creation time, plus the reply
 * and the flag that marks it.
 */
package com.brilator.benben.ui.user.activity.feedback.bean;

/**
 * 反馈记录
 */
public class FeedbackRecordBean {
    private String body;
    private String contact;
    /**
     * Kept as a string rather than a numeric code.
     */
    private String type;
    private String create_time;
    /**
     * 回复内容
     */
    private String replay;
    /**
     * 1 已回复
     */
    private int is_replay;

    /**
     * Fields are plain strings returned unchanged; no formatting of create_time happens here.
     */
    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReplay() {
        return replay;
    }

    public void setReplay(String replay) {
        this.replay = replay;
    }

    public int getIs_replay() {
        return is_replay;
    }

    public void setIs_replay(int is_replay) {
        this.is_replay = is_replay;
    }
}
