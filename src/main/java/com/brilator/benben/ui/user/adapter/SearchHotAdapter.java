/*
 * Binds SearchBean entries to rows: for each item the quick adapter calls convert, which puts the
 * item's nickname into the tv_adapter_search text view, so the layout id passed in must contain
 * that view.
 */
package com.brilator.benben.ui.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilator.benben.R;
import com.brilator.benben.ui.user.activity.search.bean.SearchBean;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
    public SearchHotAdapter(int layoutResId, List<SearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        TextView textView=helper.getView(R.id.tv_adapter_search);
        textView.setText(item.getNickname());
    }

}
