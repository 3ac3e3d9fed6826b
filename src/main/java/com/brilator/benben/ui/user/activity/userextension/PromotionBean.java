/*
 * One page of promotion records. Each DataBean is one entry with a remark, a creation time, an
 * amount, and the avatar and nickname of the user it concerns. All values are strings as the reply
 * gives them.
 */
package com.brilator.benben.ui.user.activity.userextension;

import java.util.List;

/**
 * 推广记录（分页）
 */
public class PromotionBean {
    private List<DataBean> data;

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
         * The amount is a string, so any sum or comparison must parse it first.
         */
        private String money;
        private String head_img;
        private String user_nickname;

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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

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
    }
}
