/*
 * One page of wallet entries, each with a remark, a time and the changed amount as strings. The
 * int type is 0 unless set, and the app sets it to tell the lists apart.
 */
package com.brilator.benben.ui.user.activity.wallet.bean;

import java.util.List;

/**
 * 钱包明细（分页）；type 为本地标记的列表类型
 */
public class MoneyDetailBean {
    private int type;
    private List<DataBean> data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String remark;
        private String create_time;
        /**
         * Kept as the server's string; parse it before any arithmetic.
         */
        private String change_money;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getChange_money() {
            return change_money;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }
    }
}
