package com.brilator.benben.ui.user.bean;

/**
 * 首页可领取的优惠券
 */
public class HomeCouponBean {
    private int id;
    private String coupon_name;
    private String money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
