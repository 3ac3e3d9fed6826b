/*
 * One hot-search entry, holding only the nickname that is shown for it.
 */
package com.brilator.benben.ui.user.activity.search.bean;

/**
 * 热门搜索
 */
public class SearchBean {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
