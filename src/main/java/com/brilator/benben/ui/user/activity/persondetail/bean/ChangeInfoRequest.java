/*
 * Gathers the edited profile values (avatar, nickname, sex code, birthday and address) into one
 * object of plain string fields for the change-profile submission. Nothing here validates them, so
 * an unset field stays null.
 */
package com.brilator.benben.ui.user.activity.persondetail.bean;

/**
 * 修改个人资料提交的数据
 */
public class ChangeInfoRequest {
    /**
     * 头像
     */
    private String imgHeader;
    private String nickName;
    /**
     * 0 保密，1 男，2 女
     */
    private String sex;
    /**
     * A plain string; no date format is checked here.
     */
    private String birthday;
    private String address;

    public String getImgHeader() {
        return imgHeader;
    }

    public void setImgHeader(String imgHeader) {
        this.imgHeader = imgHeader;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
