/*
 * Holds the withdrawal rules from the server as a single content string.
 */
package com.brilator.benben.ui.user.activity.withdraw.bean;

/**
 * 提现规则
 */
public class WithdrawConnetBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
