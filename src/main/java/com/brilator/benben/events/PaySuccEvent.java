/*
 * Payment-success event holding a commodity type and an order number. Besides the typed
 * constructors, a third one maps a type name string to the matching CommodityType constant.
 */
package com.brilator.benben.events;

import com.brilator.benben.ui.user.activity.pay.PayResultActivity;

/**
 * 支付成功事件
 */
public class PaySuccEvent {
    /**
     * 商品类型
     */
    public PayResultActivity.CommodityType commodityType;
    /**
     * 订单编号
     */
    public String orderSn;

    public PaySuccEvent() {
    }

    public PaySuccEvent(PayResultActivity.CommodityType commodityType, String orderSn) {
        this.commodityType = commodityType;
        this.orderSn = orderSn;
    }

    /**
     * Compares the string with the toString of Course, BIDDING, Consult, VIP and FreeCourse in
     * that order, so whatever VIP.toString() returns selects VIP. A string matching none leaves
     * commodityType null, and a null string throws NullPointerException at the first equals.
     */
    public PaySuccEvent(String commodityType, String orderSn) {
        if (commodityType.equals(PayResultActivity.CommodityType.Course.toString())) {
            this.commodityType = PayResultActivity.CommodityType.Course;
        } else if (commodityType.equals(PayResultActivity.CommodityType.BIDDING.toString())) {
            this.commodityType = PayResultActivity.CommodityType.BIDDING;
        } else if (commodityType.equals(PayResultActivity.CommodityType.Consult.toString())) {
            this.commodityType = PayResultActivity.CommodityType.Consult;
        }else if (commodityType.equals(PayResultActivity.CommodityType.VIP.toString())) {
            this.commodityType = PayResultActivity.CommodityType.VIP;
        }else if (commodityType.equals(PayResultActivity.CommodityType.FreeCourse.toString())) {
            this.commodityType = PayResultActivity.CommodityType.FreeCourse;
        }

        // orderSn is set whichever branch runs, including when no type matched.
        this.orderSn = orderSn;
    }
}
