/*
 * Wraps one page of team members: a list of entries, each with head image, nickname, mobile number
 * and spending total as Strings.
 */
package com.brilator.benben.ui.divination.bean;

import java.util.List;

/**
 * 团队成员（分页）
 */
public class MyTeamBean {
    private List<DataBean> data;

    /**
     * Returns the held list itself, not a copy, and null until setData is called; check for null
     * before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String head_img;
        private String user_nickname;
        private String mobile;
        /**
         * 消费金额
         */
        private String total_consumption_money;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * The spending total is text; parse it before summing across members, since an unset value
         * is null.
         */
        public String getTotal_consumption_money() {
            return total_consumption_money;
        }

        public void setTotal_consumption_money(String total_consumption_money) {
            this.total_consumption_money = total_consumption_money;
        }
    }
}
