/*
 * Shows a list of ServicesBean entries as tappable rows with a thumbnail, name, price and check
 * box, each inflated from item_master_service. On every bind the holder fills the views from the
 * item at that position and sets click handlers on the row and the box. Both handlers pass the row
 * view, position and bean to the mOnItemClickListener field. The box only mirrors the bean's
 * checked flag: the bind sets the box from the flag and never writes the flag back.
 */
package com.brilator.benben.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.common.adapter.BaseRecyclerViewHolder;
import com.brilator.benben.ui.user.activity.master.bean.ServicesBean;
import com.brilator.benben.widget.MyNiceImageView;

public class MasterDetailsServiceAdapter extends AFinalRecyclerViewAdapter<ServicesBean> {

    public MasterDetailsServiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MasterDetailsServiceViewHolder(m_Inflater.inflate(R.layout.item_master_service, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        final MasterDetailsServiceViewHolder itemHolder = (MasterDetailsServiceViewHolder) holder;
        ServicesBean bean = getItem(position);
        itemHolder.setContent(bean, position);
    }

    protected class MasterDetailsServiceViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.iv_head)
        MyNiceImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.cb_pick)
        CheckBox cbPick;
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;

        public MasterDetailsServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(ServicesBean bean, final int position) {
            // Listeners are set again on every bind, which replaces those from an earlier item, so
            // a recycled row reports the position and bean it was last bound to.
            clItem.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(clItem, position, bean);
                }
            });
            // A tap on the box reports clItem, not the box, as the clicked view, so the listener
            // gets the same arguments whichever part was tapped.
            cbPick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(clItem, position, bean);
                    }
                }
            });
            ImageLoader.getLoader().GlideUrlImg(m_Context, bean.getThumb(), ivHead);
            if (tvName != null) {
                tvName.setText(bean.getName());
            }
            if (tvPrice != null) {
                // For a price of 30 the text reads "30/次", a price per session.
                tvPrice.setText(bean.getPrice() + "/次");
            }
            // Both states are set explicitly because a recycled holder still carries the box state
            // of the row it showed before.
            if (bean.isChecked()) {
                cbPick.setChecked(true);
            } else {
                cbPick.setChecked(false);
            }
        }

    }
}
