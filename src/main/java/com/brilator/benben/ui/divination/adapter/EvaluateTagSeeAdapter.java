/*
 * Shows each evaluation tag as one item_evaluate_tag_see row, with the tag's name as its only
 * bound content.
 */
package com.brilator.benben.ui.divination.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.ui.divination.bean.EvaluateTagBean;

public class EvaluateTagSeeAdapter extends CommonQuickAdapter<EvaluateTagBean> {

    public EvaluateTagSeeAdapter() {
        super(R.layout.item_evaluate_tag_see);
    }

    @Override
    protected void convert(BaseViewHolder holder, EvaluateTagBean evaluateTagBean) {

        holder.setText(R.id.tv_name, evaluateTagBean.getName());

    }
}
