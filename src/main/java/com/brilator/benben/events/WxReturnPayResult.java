/*
 * Plain holder for a payment result: an int status plus commodity type, order amount, order number
 * and id, all kept as strings and read or written through getters and setters.
 */
package com.brilator.benben.events;

public class WxReturnPayResult {
    /**
     * Status code of the result; it is 0 when the no-argument constructor is used.
     */
    private int status;

    /**
     * The type is kept as text here, unlike the enum in the events; PaySuccEvent has a constructor
     * that converts such a string.
     */
    private String commodityType;
    private String order_money;
    private String order_sn;
    private String id;


    public WxReturnPayResult() {
    }

    /**
     * Sets only the status; the four string fields stay null.
     */
    public WxReturnPayResult(int status) {
        this.status = status;
    }

    /**
     * Fills every field at once, in the order status, type, amount, order number, id.
     */
    public WxReturnPayResult(int status, String commodityType, String order_money, String order_sn, String id) {
        this.status = status;
        this.commodityType = commodityType;
        this.order_money = order_money;
        this.order_sn = order_sn;
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
