/*
 * Renders each category row of the side list, styling it as selected or unselected from the bean's
 * select flag.
 */
package com.brilator.benben.ui.user.activity.advisory.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.ui.user.activity.advisory.bean.MasterCortBean;

/**
 * @Description: 咨询分类 侧边类型
 */
public class AdvisoryTypeAdapter extends CommonQuickAdapter<MasterCortBean> {
    public AdvisoryTypeAdapter() {
        super(R.layout.item_advisory_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterCortBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Both branches set the indicator, background and typeface, because recycled rows keep the
        // styles of the item they showed before.
        if (item.isSelect()) {
            helper.setVisible(R.id.iv_select, true);
            helper.itemView.setBackgroundResource(R.color.white);
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setTypeface(null, Typeface.BOLD);
        } else {
            helper.setVisible(R.id.iv_select, false);
            // Unselected rows get a light grey background while the selected one is white, so the
            // selection stands out.
            helper.itemView.setBackgroundColor(Color.parseColor("#f8f8f8"));
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setTypeface(null, Typeface.NORMAL);
        }
    }
}
