package com.brilator.benben.ui.common.adapter;

import com.brilator.benben.R;
import com.brilator.benben.ui.common.bean.CancelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Cancel reasons with a check mark on the chosen one. It shows the caller's own list, so the
 * caller changes the selection in that list and notifies the adapter.
 */
public class CancelOrderAdapter extends BaseQuickAdapter<CancelBean, BaseViewHolder> {

    public CancelOrderAdapter(List<CancelBean> data) {
        super(R.layout.app_item_cancel_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelBean item) {
        helper.setText(R.id.tv_reason, item.getReason());
        helper.setImageResource(R.id.iv_select, R.mipmap.icon_address_checkbox_checked);
        helper.setVisible(R.id.iv_select, item.isSelect());
    }
}
