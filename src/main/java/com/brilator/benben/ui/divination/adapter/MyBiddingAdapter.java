/*
 * Binds bidding rows with title, price and cover image, and marks the first three rows with a
 * ranking badge. The badge depends only on the adapter position, not on any field of the
 * BiddingBean.
 */
package com.brilator.benben.ui.divination.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.divination.bean.BiddingBean;

public class MyBiddingAdapter extends CommonQuickAdapter<BiddingBean> {
    public MyBiddingAdapter() {
        super(R.layout.item_bidding);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiddingBean item) {
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_price, item.getPrice());
        ImageLoader.getLoader().GlideAvataUrlImg(getContext(), item.getThumb(), (ImageView) helper.getView(R.id.iv_cover));

        // Positions 0, 1 and 2 get the TOP1, TOP2 and TOP3 labels, each with its own background.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.tv_ranking, true)
                    .setBackgroundResource(R.id.tv_ranking, R.mipmap.bg_bidding_1)
                    .setText(R.id.tv_ranking, "TOP1");
        } else if (helper.getAdapterPosition() == 1) {
            helper.setVisible(R.id.tv_ranking, true)
                    .setBackgroundResource(R.id.tv_ranking, R.mipmap.bg_bidding_2)
                    .setText(R.id.tv_ranking, "TOP2");
        } else if (helper.getAdapterPosition() == 2) {
            helper.setVisible(R.id.tv_ranking, true)
                    .setBackgroundResource(R.id.tv_ranking, R.mipmap.bg_bidding_3)
                    .setText(R.id.tv_ranking, "TOP3");
        } else {
            // Lower rows hide the badge, which also removes a badge left on a recycled view that
            // last showed a top row.
            helper.setVisible(R.id.tv_ranking, false);
        }
    }
}
