/*
 * Plain data holder for four String values, one of them a head count. Each getter and setter
 * passes its value through unchanged, so every field is null until set, and even the count must be
 * parsed by a caller before any arithmetic.
 */
package com.brilator.benben.ui.divination.bean;

public class ExtensionBean {
    private String user_virtual_money;
    private String group_money; //	介绍奖励
    private String group_users; //	推荐人数
    private String freeze_money; //	团队奖励

    public String getUser_virtual_money() {
        return user_virtual_money;
    }

    public void setUser_virtual_money(String user_virtual_money) {
        this.user_virtual_money = user_virtual_money;
    }

    public String getGroup_money() {
        return group_money;
    }

    public void setGroup_money(String group_money) {
        this.group_money = group_money;
    }

    public String getGroup_users() {
        return group_users;
    }

    public void setGroup_users(String group_users) {
        this.group_users = group_users;
    }

    public String getFreeze_money() {
        return freeze_money;
    }

    public void setFreeze_money(String freeze_money) {
        this.freeze_money = freeze_money;
    }
}
