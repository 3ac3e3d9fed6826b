/*
 * Shows wallet money records as withdrawal rows in a RecyclerView. The adapter inflates
 * item_waithdraw_detail for each row. The nested holder fills in the amount, the creation time and
 * a status label picked from the record's check status. Taps on the row container go to the shared
 * item click listener, together with the bound position and record.
 */
package com.brilator.benben.ui.user.activity.withdraw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilator.benben.R;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.common.adapter.BaseRecyclerViewHolder;
import com.brilator.benben.ui.user.activity.wallet.bean.MoneyListBean;

public class WaithdrawDetailAdapter extends AFinalRecyclerViewAdapter<MoneyListBean> {

    public WaithdrawDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new WaithdrawDetailViewHolder(m_Inflater.inflate(R.layout.item_waithdraw_detail, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateCustomerViewHolder only ever creates
        // WaithdrawDetailViewHolder instances.
        WaithdrawDetailViewHolder mHolder = (WaithdrawDetailViewHolder) holder;
        mHolder.setContent(getItem(position), position);
    }

    protected class WaithdrawDetailViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.tv_name)
        TextView tvname;
        @BindView(R.id.tv_money)
        TextView tvmoney;
        @BindView(R.id.tv_time)
        TextView tvtime;
        @BindView(R.id.tv_type)
        TextView tvtype;
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;

        public WaithdrawDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final MoneyListBean item, int position) {
            // The amount is shown as an outgoing sum; for example a cash fee of "100.00" displays
            // as "-100.00".
            tvmoney.setText("-" + item.getCash_fee());
            tvtime.setText(item.getCreate_time());

            // Status 0 shows "under review" in orange, 1 "credited" in grey and 2 "review
            // rejected" in red. Any other value sets neither text nor colour, so the recycled view
            // keeps whatever it last showed.
            switch (item.getCheck_status()) {
                case 0:
                    tvtype.setText("审核中");
                    tvtype.setTextColor(Color.parseColor("#fffb9b22"));
                    break;
                case 1:
                    tvtype.setText("已到账");
                    tvtype.setTextColor(Color.parseColor("#999999"));
                    break;
                case 2:
                    tvtype.setText("审核驳回");
                    tvtype.setTextColor(Color.parseColor("#F84955"));
                    break;
            }


            // The listener field is read at click time, so a listener set after binding still
            // receives clicks. The position is the one captured when the row was bound.
            clItem.setOnClickListener(view -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(clItem, position, item);
            });
        }
    }

}
