/*
 * One login-device record with its name and its create_time string.
 */
package com.brilator.benben.ui.user.activity.me.bean;

/**
 * 登录设备
 */
public class DeviceBean {
    private String name;
    /**
     * Kept as the server's string; nothing here parses it into a date.
     */
    private String create_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
