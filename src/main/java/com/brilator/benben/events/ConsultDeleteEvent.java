/*
 * Event carrying the commodity type and order number of a deleted order; both public fields are
 * set directly or by the two-argument constructor.
 */
package com.brilator.benben.events;

import com.brilator.benben.ui.user.activity.pay.PayResultActivity;

/**
 * 删除订单事件
 */
public class ConsultDeleteEvent {
    /**
     * 商品类型
     */
    public PayResultActivity.CommodityType commodityType;
    /**
     * 订单编号
     */
    public String orderSn;

    public ConsultDeleteEvent() {
    }

    public ConsultDeleteEvent(PayResultActivity.CommodityType commodityType, String orderSn) {
        this.commodityType = commodityType;
        this.orderSn = orderSn;
    }

}
