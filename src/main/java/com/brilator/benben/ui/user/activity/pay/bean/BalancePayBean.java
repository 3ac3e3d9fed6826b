package com.brilator.benben.ui.user.activity.pay.bean;

/**
 * 余额支付结果（非空即成功）
 */
public class BalancePayBean {
}
