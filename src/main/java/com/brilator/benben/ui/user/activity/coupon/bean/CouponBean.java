/*
 * Holds one coupon's status code, amount, minimum order amount, name and expiry, with the amounts
 * and the time kept as strings.
 */
package com.brilator.benben.ui.user.activity.coupon.bean;

/**
 * 优惠券
 */
public class CouponBean {
    /**
     * An int whose values are not named here; it reads 0 until set.
     */
    private int status;
    /**
     * A string, so any arithmetic or comparison with min_order_money needs parsing first; for
     * example, "10" and "9" compare wrongly as text.
     */
    private String money;
    /**
     * 满多少可用
     */
    private String min_order_money;
    private String coupon_name;
    /**
     * 有效期
     */
    private String end_time;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMin_order_money() {
        return min_order_money;
    }

    public void setMin_order_money(String min_order_money) {
        this.min_order_money = min_order_money;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
