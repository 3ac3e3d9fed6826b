/*
 * Holds the result of one bid as three Strings (price, record_id, num), stored and returned
 * unchanged.
 */
package com.brilator.benben.ui.divination.bean;

/**
 * 出价结果
 */
public class BiddingPriceBean {
    private String price;
    private String record_id;
    /**
     * num is text too, so it reads as null, not zero, when it was never set.
     */
    private String num;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
