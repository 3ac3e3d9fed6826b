/*
 * Carries the detail of one consultation order: the master's profile, the user's profile, the
 * consulted item, the amounts, the order number and times, the payment and order state, the
 * auto-cancel time and the chat group id. Every field is a plain value behind a getter and setter
 * with no logic, so the object holds only what filled it. Unset strings stay null and unset ints
 * stay 0.
 */
package com.brilator.benben.ui.common.bean;

/**
 * 咨询订单详情
 */
public class ConsultOrderDetBean {
    /**
     * 命理师头像
     */
    private String avatar;
    /**
     * 命理师昵称
     */
    private String nickname;
    /**
     * Master's level as text, stored and returned unchanged.
     */
    private String level;
    /**
     * 评分（10 分制）
     */
    private int score;
    private String intro;
    /**
     * 服务分类，逗号分隔
     */
    private String cnames;
    /**
     * 用户头像
     */
    private String head_img;
    private String user_nickname;
    /**
     * 咨询项目
     */
    private String cname;
    /**
     * The order, coupon and payable amounts are strings kept exactly as set. Nothing here parses
     * or sums them, or checks that payable equals order minus coupon.
     */
    private String order_money;
    private String coupon_money;
    private String payable_money;
    /**
     * The order number and creation time are plain strings with no format imposed here.
     */
    private String order_sn;
    private String create_time;
    /**
     * 1 已支付
     */
    private int pay_status;
    /**
     * Pay type and pay time are strings, while pay_status above is an int flag.
     */
    private String pay_type;
    private String pay_time;
    /**
     * Order state as an int code. No values are defined in this class, and an unset object holds
     * 0.
     */
    private int order_status;
    /**
     * 自动取消时间（秒）
     */
    private int cancel_time;
    /**
     * 聊天群组 id
     */
    private String group_id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCnames() {
        return cnames;
    }

    public void setCnames(String cnames) {
        this.cnames = cnames;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    /**
     * Returns the stored seconds unchanged. The result is 0 when never set, so 0 and a missing
     * value look the same.
     */
    public int getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(int cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
