/*
 * Holds one bound withdrawal account as returned for a type. BindPayActivity shows it as bound
 * only when true_name is non-empty.
 */
package com.brilator.benben.ui.user.activity.bind.bean;

/**
 * 已绑定的提现账户
 */
public class WithdrawAccountBean {
    private int id;
    /**
     * 账户类型
     */
    private int account_type;
    /**
     * 真实姓名
     */
    private String true_name;
    /**
     * 收款码
     */
    private String qrcode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
