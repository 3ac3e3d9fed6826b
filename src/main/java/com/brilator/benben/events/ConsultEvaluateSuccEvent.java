/*
 * Event carrying the commodity type and order number of a successful evaluation; both public
 * fields are set directly or by the two-argument constructor.
 */
package com.brilator.benben.events;

import com.brilator.benben.ui.user.activity.pay.PayResultActivity;

/**
 * 评价成功事件
 */
public class ConsultEvaluateSuccEvent {
    /**
     * 商品类型
     */
    public PayResultActivity.CommodityType commodityType;
    /**
     * 订单编号
     */
    public String orderSn;

    public ConsultEvaluateSuccEvent() {
    }

    public ConsultEvaluateSuccEvent(PayResultActivity.CommodityType commodityType, String orderSn) {
        this.commodityType = commodityType;
        this.orderSn = orderSn;
    }

}
