/*
 * Holds a master's join application as stored form values, plus a nested bean of the same type,
 * text, that carries the display form of some of those values. Every field except status is a
 * String and the bean does no parsing, splitting or validation, so callers split cids on commas
 * themselves and take display names and image addresses from text.
 */
package com.brilator.benben.ui.divination.bean;

/**
 * 大师入驻申请
 * status：0 审核中，1 已通过，2 已拒绝；图片字段为附件 id，text 中为对应的显示内容
 */
public class MasterJoinBean {
    /**
     * status is an int and defaults to 0 when never set, which by the class rule reads as under
     * review.
     */
    private int status;
    /**
     * 拒绝原因
     */
    private String reason;
    private String nickname;
    private String phone;
    private String zodiac;
    private String weixin;
    private String intro;
    private String idcard;
    /**
     * 擅长领域 id，逗号分隔
     */
    private String cids;
    /**
     * avatar and the four image fields below hold attachment ids; the matching display addresses
     * sit in the same-named fields of text.
     */
    private String avatar;
    private String idcard_front;
    private String idcard_reverse;
    private String idcard_user;
    private String prove;
    /**
     * province, city and area are three independent Strings; the bean does not check that they
     * form a consistent address.
     */
    private String province;
    private String city;
    private String area;
    /** 显示内容：擅长领域名称与图片地址 (cids, avatar and the four images, as text and URLs). */
    private MasterJoinBean text;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getCids() {
        return cids;
    }

    public void setCids(String cids) {
        this.cids = cids;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public String getIdcard_reverse() {
        return idcard_reverse;
    }

    public void setIdcard_reverse(String idcard_reverse) {
        this.idcard_reverse = idcard_reverse;
    }

    public String getIdcard_user() {
        return idcard_user;
    }

    public void setIdcard_user(String idcard_user) {
        this.idcard_user = idcard_user;
    }

    public String getProve() {
        return prove;
    }

    public void setProve(String prove) {
        this.prove = prove;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Returns the nested display bean or null, so check for null before reading text.getCids() or
     * text.getAvatar(). The nested bean could itself hold a text, but nothing here sets or reads
     * that level.
     */
    public MasterJoinBean getText() {
        return text;
    }

    public void setText(MasterJoinBean text) {
        this.text = text;
    }
}
