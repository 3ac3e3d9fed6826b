/*
 * Wraps the list of favourited goods. Each item carries only local editing flags: whether the list
 * is in edit mode and whether that item is ticked.
 */
package com.brilator.benben.ui.user.activity.collect.bean;

import java.util.List;

/**
 * 收藏的商品
 */
public class GoodBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 编辑状态
         */
        private boolean edit;
        /**
         * 编辑时是否选中
         */
        private boolean check;

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
