package com.brilator.benben.ui.user.bean;

import com.brilator.benben.ui.user.activity.coupon.bean.CouponBean;

/**
 * 首页礼券: a coupon on offer with the id it is claimed by.
 */
public class HomeCouponBean extends CouponBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
