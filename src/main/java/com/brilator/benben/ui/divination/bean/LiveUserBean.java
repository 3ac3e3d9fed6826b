/*
 * Holds one live-room viewer with an image address, a numeric id and a nickname.
 */
package com.brilator.benben.ui.divination.bean;

/**
 * 直播间观众
 */
public class LiveUserBean {
    private String headimgurl;
    /**
     * id is an int, so it reads as 0 when never set rather than null.
     */
    private int id;
    private String nickname;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
