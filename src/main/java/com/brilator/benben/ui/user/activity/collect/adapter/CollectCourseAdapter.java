/*
 * Shows a list of GoodBean.DataBean items in a RecyclerView, one item_my_goods_adapter row per
 * item. The base adapter calls onCreateCustomerViewHolder to inflate a row and bind its views into
 * a CollectCourseHolder. It then calls onBindCustomerViewHolder, which fetches the item at that
 * position and passes it to setContent. Edit and check state are read from the data items
 * themselves, so a recycled row shows the state of whichever item it is bound to now.
 */
package com.brilator.benben.ui.user.activity.collect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brilator.benben.R;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.common.adapter.BaseRecyclerViewHolder;
import com.brilator.benben.ui.user.activity.collect.bean.GoodBean;

public class CollectCourseAdapter extends AFinalRecyclerViewAdapter<GoodBean.DataBean> {

    public CollectCourseAdapter(Context context) {
        super(context);
    }

    @Override
    protected CollectCourseHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params used to size it.
        return new CollectCourseHolder(m_Inflater.inflate(R.layout.item_my_goods_adapter, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        // The cast relies on the holder having been built by onCreateCustomerViewHolder, which
        // returns a CollectCourseHolder.
        CollectCourseHolder itemHolder = (CollectCourseHolder) holder;
        GoodBean.DataBean item = getItem(position);
        itemHolder.setContent(item,position);
    }

    class CollectCourseHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.riv_image)
        RoundedImageView rivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_vollect_num)
        TextView tvVollectVum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_raw_price)
        TextView tvRawPrice;
        @BindView(R.id.tv_sales)
        TextView tvSales;
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;

        public CollectCourseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(GoodBean.DataBean item,int position) {
            // The checkbox appears only while the item is in edit mode, and GONE also removes the
            // space it would take in the layout.
            ivCheck.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
            ivCheck.setImageResource(item.isCheck() ? R.mipmap.icon_address_checkbox_checked : R.mipmap.icon_address_checkbox_normal);
            // A new listener is set on every bind, so a click always flips the item this recycled
            // row currently shows, not an item bound to it earlier.
            ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle writes into the shared data item, and the icon is then redrawn
                    // from that item so the view and the data stay in step.
                    item.setCheck(!item.isCheck());
                    ivCheck.setImageResource(item.isCheck() ? R.mipmap.icon_address_checkbox_checked : R.mipmap.icon_address_checkbox_normal);
                }
            });
        }
    }
}
