/*
 * Shows EvaluateTagBean tags as rows inflated from item_service_type. For each item, convert
 * writes the tag's name into the tv_type text view.
 */
package com.brilator.benben.ui.user.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.ui.divination.bean.EvaluateTagBean;

public class ServiceTypeAdapter extends CommonQuickAdapter<EvaluateTagBean> {

    public ServiceTypeAdapter() {
        super(R.layout.item_service_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateTagBean item) {
        helper.setText(R.id.tv_type, item.getName());
    }
}
