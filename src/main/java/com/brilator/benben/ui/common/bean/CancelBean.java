/*
 * Holds one cancel reason and whether it is chosen. select starts false and changes only through
 * setSelect.
 */
package com.brilator.benben.ui.common.bean;

/**
 * 取消订单原因
 */
public class CancelBean {
    private String reason;
    private boolean select;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
