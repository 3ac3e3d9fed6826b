/*
 * Holds one money record: order number, creation time, review and payout statuses with their
 * reasons and times, account, fees, transfer data and a remark. It has only fields with getters
 * and setters and no logic. The snake_case names follow the key style, so with a field-name mapper
 * such as Gson, renaming a field changes which key it reads.
 */
package com.brilator.benben.ui.user.activity.wallet.bean;

public class MoneyListBean {

    /**
     * If this bean is filled by Gson, an absent key leaves an int field at 0 and a String field at
     * null, so 0 can mean either missing or a real zero.
     */
    private int id;
    private int user_id;
    private String order_no;
    private String create_time;
    private String true_name;
    /**
     * Both statuses are plain int codes, and this class defines no meaning for any value, so
     * callers must agree on the codes themselves.
     */
    private int check_status;
    private int cash_status;
    /**
     * The cash and check reasons are free text and stay null when not sent.
     */
    private String cash_reason;
    private String check_reason;
    /**
     * check_time and cash_time are ints while create_time is a String, so callers must format the
     * two kinds of time differently.
     */
    private int check_time;
    private int cash_time;
    private int account_type;
    /**
     * account_id is text while account_type is an int code.
     */
    private String account_id;
    /**
     * cash_fee, handling_fee and pay_fee are kept as strings, so nothing is rounded here. Callers
     * that compare or add them must parse them first.
     */
    private String cash_fee;
    private String handling_fee;
    private String pay_fee;
    private String transaction_id;
    private int transfer_id;
    private String transfer_img;
    /**
     * is_auto is a String rather than a boolean, so callers test it by its text.
     */
    private String is_auto;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public int getCash_status() {
        return cash_status;
    }

    public void setCash_status(int cash_status) {
        this.cash_status = cash_status;
    }

    public String getCheck_reason() {
        return check_reason;
    }

    public void setCheck_reason(String check_reason) {
        this.check_reason = check_reason;
    }

    public String getCash_reason() {
        return cash_reason;
    }

    public void setCash_reason(String cash_reason) {
        this.cash_reason = cash_reason;
    }

    public int getCheck_time() {
        return check_time;
    }

    public void setCheck_time(int check_time) {
        this.check_time = check_time;
    }

    public int getCash_time() {
        return cash_time;
    }

    public void setCash_time(int cash_time) {
        this.cash_time = cash_time;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getCash_fee() {
        return cash_fee;
    }

    public void setCash_fee(String cash_fee) {
        this.cash_fee = cash_fee;
    }

    public String getHandling_fee() {
        return handling_fee;
    }

    public void setHandling_fee(String handling_fee) {
        this.handling_fee = handling_fee;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public int getTransfer_id() {
        return transfer_id;
    }

    public void setTransfer_id(int transfer_id) {
        this.transfer_id = transfer_id;
    }

    public String getTransfer_img() {
        return transfer_img;
    }

    public void setTransfer_img(String transfer_img) {
        this.transfer_img = transfer_img;
    }

    public String getIs_auto() {
        return is_auto;
    }

    public void setIs_auto(String is_auto) {
        this.is_auto = is_auto;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
