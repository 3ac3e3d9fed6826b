/*
 * Logged-in user record with public fields, so callers may read or write them directly; getters
 * cover all but id and user_name, and there are no setters.
 */
package com.brilator.benben.model;

import java.io.Serializable;

/**
 * 当前登录用户，以 JSON 保存在偏好设置 "user_info" 中；UserDataInfo 持有它，所以可序列化
 */
public class UserInfo implements Serializable {
    /**
     * 用户 id（极光别名、IM 账号）
     */
    public String id;
    public String user_id;
    public String user_name;
    /**
     * 命理师昵称
     */
    public String nickname;
    /**
     * 命理师头像
     */
    public String avatar;
    /**
     * 用户昵称
     */
    public String user_nickname;
    /**
     * 用户头像
     */
    public String head_img;
    public String user_token;
    public String mobile;
    /**
     * 0 保密，1 男，2 女
     */
    public String sex;
    /**
     * 生日时间戳（秒）
     */
    public String birthday;
    public String address;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the code text "0", "1" or "2", not a label, while SexDialog hands back labels, so a
     * choice made there must be mapped to a code.
     */
    public String getSex() {
        return sex;
    }

    /**
     * Seconds as text: parse and multiply by 1000 for millisecond APIs such as java.util.Date.
     */
    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }
}
