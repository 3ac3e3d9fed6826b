/*
 * Binds search-history entries to rows: for each HisBean the quick adapter calls convert, which
 * puts the entry's history_content into the tv_adapter_search text view, so the layout id passed
 * in must contain that view.
 */
package com.brilator.benben.ui.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilator.benben.R;
import com.brilator.benben.ui.user.bean.HisBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<HisBean, BaseViewHolder> {
    public SearchHistoryAdapter(int layoutResId, List<HisBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HisBean item) {
        TextView textView=helper.getView(R.id.tv_adapter_search);
        textView.setText(item.getHistory_content());
    }

}
