/*
 * Renders each TypeBean as a selectable skill chip. The item name goes into one text view, and the
 * item's check flag picks one of two background and text-colour pairs.
 */
package com.brilator.benben.ui.user.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.ui.common.bean.TypeBean;

public class GoodSkillAdapter extends CommonQuickAdapter<TypeBean> {

    public GoodSkillAdapter() {
        super(R.layout.item_good_skill);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        helper.setText(R.id.tv_skill, item.getName());

        // Both branches set the background and the text colour. A recycled row that was drawn
        // checked therefore takes the unchecked look once its new item is not checked.
        if (item.isCheck()) {
            helper.setBackgroundResource(R.id.tv_skill, R.drawable.bg_29bbac_4)
                    .setTextColor(R.id.tv_skill, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundResource(R.id.tv_skill, R.drawable.bg_f4f6f7_4)
                    .setTextColor(R.id.tv_skill, Color.parseColor("#333333"));
        }


    }
}
