/*
 * Lists review entries (CommentBean) on a detail screen. The base adapter creates each row holder
 * from item_master_details_assess and passes the row's item to setContent. setContent fills the
 * avatar, nickname, cname, creation time and text. It then splits the comma-separated tags string
 * into AssessTypeBean chips, shown in a nested RecyclerView with a flow layout. Each bind builds a
 * new tag list and a new chip adapter for its row.
 */
package com.brilator.benben.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.model.AssessTypeBean;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.common.adapter.BaseRecyclerViewHolder;
import com.brilator.benben.ui.common.wgt.FlowLayoutManager;
import com.brilator.benben.ui.user.activity.master.bean.CommentBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MasterDetailsAssessAdapter extends AFinalRecyclerViewAdapter<CommentBean> {

    public MasterDetailsAssessAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new
                MasterDetailsAssessViewHolder(m_Inflater.inflate(R.layout.item_master_details_assess, parent, false));
    }

    /**
     * The cast holds because onCreateCustomerViewHolder creates only
     * MasterDetailsAssessViewHolder.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MasterDetailsAssessViewHolder) holder).setContent(getItem(position), position);
    }

    protected class MasterDetailsAssessViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.civ_avata)
        CircleImageView civAvata;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_master_user_price)
        TextView tvMasterUserPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_connet)
        TextView tvConnet;
        @BindView(R.id.rlv_type)
        RecyclerView rlvType;

        private AssessTypeAdapter mTypeAdapter;
        private List<AssessTypeBean> mBean;

        public MasterDetailsAssessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(CommentBean bean, int position) {
            // Turning off nested scrolling stops the chip list from scrolling on its own inside
            // the outer list.
            rlvType.setNestedScrollingEnabled(false);
            ImageLoader.getLoader().GlideAvataUrlImg(m_Context, bean.getHead_img(), civAvata);
            tvName.setText(bean.getUser_nickname());
            tvMasterUserPrice.setText(bean.getCname());
            tvTime.setText(bean.getCreate_time());
            tvConnet.setText(bean.getContent());
            initData(bean.getTags());
        }

        /**
         * Builds one chip per comma-separated token. Example: "a,b" gives chips a and b, and "a"
         * gives a single chip. A null string throws at contains.
         */
        private void initData(String s) {
            mBean = new ArrayList<>();
            // Without a comma, the whole string becomes a single chip and split is skipped.
            if (s.contains(",")) {
                String[] tags = s.split(",");
                for (int i = 0; i < tags.length; i++) {
                    mBean.add(new AssessTypeBean(tags[i]));
                }
            } else {
                mBean.add(new AssessTypeBean(s));
            }
            // The list can still be empty here when split returns no tokens, as for "," alone. In
            // that case no adapter is attached and the previous one stays.
            if (mBean.size() > 0) {
                initType();
            }
        }

        /**
         * Each call replaces the row's layout manager and adapter. The recycled row's old chips
         * are therefore dropped rather than merged.
         */
        private void initType() {
            rlvType.setLayoutManager(new FlowLayoutManager());
            mTypeAdapter = new AssessTypeAdapter(R.layout.item_master_datails_assess_service, true);
            mTypeAdapter.addNewData(mBean);
            rlvType.setAdapter(mTypeAdapter);
            // The click handler has an empty body, so tapping a chip has no effect.
            mTypeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                }
            });
        }
    }
}
