/*
 * Carries the outcome of a follow toggle: the new state, plus the master's id as a string.
 */
package com.brilator.benben.ui.user.activity.master.bean;

/**
 * 关注结果，也作为关注状态变化的事件发送
 */
public class MasterFollowBean {
    /**
     * 1 已关注，0 未关注
     */
    private int follow;
    /**
     * A string, whereas MasterDetailsBean holds the master id as an int.
     */
    private String masterId;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }
}
