/*
 * Holds one consultation order row: order number, cname, creation time, amount due, two name
 * fields, two image fields, an int status and an auto-cancel time.
 */
package com.brilator.benben.ui.divination.bean;

/**
 * 咨询订单列表项
 */
public class DivinationHomeOrderBean {
    private String order_sn;
    private String cname;
    private String create_time;
    /**
     * payable_money is kept as text; parse it before any arithmetic, since a missing value is null
     * rather than zero.
     */
    private String payable_money;
    private String nickname;
    /**
     * nickname and user_nickname are separate fields, as are avatar and head_img; the bean never
     * falls back from one to the other, so a view must choose which to read.
     */
    private String user_nickname;
    private String head_img;
    private String avatar;
    /**
     * order_status is an int, so an order whose status was never set reads as 0 rather than as
     * missing.
     */
    private int order_status;
    /**
     * 自动取消时间（秒）
     */
    private int cancel_time;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    /**
     * Returns the seconds as an int; when never set this is 0, which callers cannot tell apart
     * from a real zero.
     */
    public int getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(int cancel_time) {
        this.cancel_time = cancel_time;
    }
}
