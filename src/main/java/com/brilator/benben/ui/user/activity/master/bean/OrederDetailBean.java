/*
 * Holds the cancel time, creation time and amount of an order, all as strings.
 * MasterDetailsPresenter fetches it for a consult order.
 */
package com.brilator.benben.ui.user.activity.master.bean;

/**
 * 订单信息
 */
public class OrederDetailBean {
    /**
     * 自动取消时间（秒）
     */
    private String cancel_time;
    private String create_time;
    private String order_money;

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }
}
