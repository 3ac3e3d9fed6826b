/*
 * Carries the wallet summary that WalletPresenter.getmyMoney builds from its response: balances,
 * the minimum withdrawal amount, linked account ids and withdrawal fee settings. It implements
 * Serializable, so a whole instance can go through Java serialization, for example as an Intent or
 * Bundle extra.
 */
package com.brilator.benben.ui.user.activity.wallet.bean;

import java.io.Serializable;

public class MyMoneyBean implements Serializable{

    /**
     * The amounts are strings. A caller that checks a withdrawal against the minimum must parse
     * both values before comparing them.
     */
    private String min_withdraw_money;
    private String user_money;
    private String user_virtual_money;
    /**
     * The account ids are ints, so a missing id stays 0. The empty bean that getmyMoney returns
     * when there is no data has 0 here and null in every String field.
     */
    private int wechat_account_id;
    private int alipay_account_id;
    /**
     * The handling type and fee are both kept as raw text; this class has no rule for combining
     * them into a charge.
     */
    private String withdraw_handling_type;
    private String withdraw_handling_fee;

    public int getAlipay_account_id() {
        return alipay_account_id;
    }

    public void setAlipay_account_id(int alipay_account_id) {
        this.alipay_account_id = alipay_account_id;
    }

    public String getMin_withdraw_money() {
        return min_withdraw_money;
    }

    public void setMin_withdraw_money(String min_withdraw_money) {
        this.min_withdraw_money = min_withdraw_money;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getUser_virtual_money() {
        return user_virtual_money;
    }

    public void setUser_virtual_money(String user_virtual_money) {
        this.user_virtual_money = user_virtual_money;
    }

    public int getWechat_account_id() {
        return wechat_account_id;
    }

    public void setWechat_account_id(int wechat_account_id) {
        this.wechat_account_id = wechat_account_id;
    }

    public String getWithdraw_handling_fee() {
        return withdraw_handling_fee;
    }

    public void setWithdraw_handling_fee(String withdraw_handling_fee) {
        this.withdraw_handling_fee = withdraw_handling_fee;
    }

    public String getWithdraw_handling_type() {
        return withdraw_handling_type;
    }

    public void setWithdraw_handling_type(String withdraw_handling_type) {
        this.withdraw_handling_type = withdraw_handling_type;
    }
}
