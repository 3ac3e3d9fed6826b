/*
 * Holds the cancellation notice text shown on the cancel-account screen.
 */
package com.brilator.benben.ui.user.activity.me.bean;

/**
 * 注销账户说明
 */
public class CancelAccountBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
