/*
 * Shows evaluation tags, and styles each one as selected or unselected from its flag.
 */
package com.brilator.benben.ui.user.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.ui.divination.bean.EvaluateTagBean;

public class EvaluateTagAdapter extends CommonQuickAdapter<EvaluateTagBean> {

    public EvaluateTagAdapter() {
        super(R.layout.item_evaluate_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateTagBean item) {
        helper.setText(R.id.tv_skill, item.getName());
        // Selected tags get the filled background with white text, and others the light background
        // with dark text. Both styles are set on every bind, so recycled rows never keep the wrong
        // look.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.tv_skill, R.drawable.bg_29bbac_4)
                    .setTextColor(R.id.tv_skill, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundResource(R.id.tv_skill, R.drawable.bg_f4f6f7_4)
                    .setTextColor(R.id.tv_skill, Color.parseColor("#333333"));
        }

    }
}
