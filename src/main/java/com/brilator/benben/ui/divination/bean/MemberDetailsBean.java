/*
 * Holds the user's invite code, the content for a promotion QR code and the user's nickname, each
 * stored as given.
 */
package com.brilator.benben.ui.divination.bean;

/**
 * 邀请信息
 */
public class MemberDetailsBean {
    /**
     * invite_code is text, so any leading zeros or letters in it are kept exactly.
     */
    private String invite_code;
    /**
     * 推广二维码内容
     */
    private String distribution_url;
    private String user_nickname;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getDistribution_url() {
        return distribution_url;
    }

    public void setDistribution_url(String distribution_url) {
        this.distribution_url = distribution_url;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
