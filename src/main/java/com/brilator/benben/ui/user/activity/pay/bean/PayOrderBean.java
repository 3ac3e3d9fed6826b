/*
 * The pending order the server creates before payment: its order number, the amount due and the
 * seconds left to pay.
 */
package com.brilator.benben.ui.user.activity.pay.bean;

/**
 * 创建的待支付订单
 */
public class PayOrderBean {
    private String order_sn;
    /**
     * The amount is kept as the server's string, not converted to a number.
     */
    private String payable_money;
    /**
     * 支付剩余时间（秒）
     */
    private int order_timeout;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public int getOrder_timeout() {
        return order_timeout;
    }

    public void setOrder_timeout(int order_timeout) {
        this.order_timeout = order_timeout;
    }
}
