/*
 * Renders one entry of the nested list built by CenterAdapter, showing the bean's title in the
 * item_service_question layout.
 */
package com.brilator.benben.ui.user.activity.me.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.ui.user.activity.me.bean.CenterItemBean;

public class CenterItemAdapter extends CommonQuickAdapter<CenterItemBean> {
    public CenterItemAdapter() {
        super(R.layout.item_service_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterItemBean item) {
        if (helper != null) {

            // Only the title of the bean is bound here, so other fields of CenterItemBean do not
            // appear in the row.
            helper.setText(R.id.tv_title, item.getTitle());

        } else {
            View host = View.inflate(getContext(), R.layout.item_service_question, null);
            BaseViewHolder holder = new BaseViewHolder(host);
        }

    }
}
