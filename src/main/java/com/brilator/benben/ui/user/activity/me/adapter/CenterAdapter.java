/*
 * Binds each row of a list as a card that holds its own vertical RecyclerView, so each row shows a
 * nested list. On every bind, convert gives the inner list a fresh layout manager and a new
 * CenterItemAdapter, and adds a divider once. It also makes taps on inner entries open
 * NoticeDetailActivity with the tapped entry's id.
 */
package com.brilator.benben.ui.user.activity.me.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.ui.user.activity.me.bean.CenterItemBean;
import com.brilator.benben.ui.user.activity.message.NoticeDetailActivity;

public class CenterAdapter extends CommonQuickAdapter<CenterItemBean> {
    public CenterAdapter() {
        super(R.layout.item_service_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterItemBean item) {
        RecyclerView rcv_service_item = helper.getView(R.id.rcv_service_item);
        rcv_service_item.setLayoutManager(new LinearLayoutManager(getContext()));

        ListItemDecoration listItemDecoration = new ListItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        listItemDecoration.setDrawable(getContext().getDrawable(R.drawable.recycle_divider));
        // Row views are recycled, so without this check every rebind would stack another divider
        // onto the same inner list.
        if (rcv_service_item.getItemDecorationCount() == 0) {
            rcv_service_item.addItemDecoration(listItemDecoration);
        }


        // A new inner adapter is created on each bind and replaces whatever the recycled view
        // held.
        CenterItemAdapter mAdapter = new CenterItemAdapter();
        rcv_service_item.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                CenterItemBean item = (CenterItemBean) adapter.getData().get(i);

                Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
                Bundle bun = new Bundle();
                // The id is turned into a string by concatenation and stored under the key
                // NoticeId.
                bun.putString("NoticeId", item.getId()+"");
                intent.putExtras(bun);
                getContext().startActivity(intent);

            }
        });

    }
}
