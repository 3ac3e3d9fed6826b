/*
 * Fills a past-auction card from a BiddingBean and marks the first three rows with a rank. The
 * title, nickname and getClick value go into text views, and the cover and avatar are loaded
 * through ImageLoader. A ranking badge with its own background and TOP label appears only at
 * adapter positions 0, 1 and 2.
 */
package com.brilator.benben.ui.user.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.divination.bean.BiddingBean;

/**
 * 往期竞拍
 */

public class LivePastAdapter extends CommonQuickAdapter<BiddingBean> {

    public LivePastAdapter() {
        super(R.layout.item_live_past);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiddingBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_zan, item.getClick())
        ;
        ImageLoader.getLoader().GlideUrlImg(getContext(), item.getThumb(), helper.getView(R.id.iv_cover));
        ImageLoader.getLoader().GlideAvataUrlImg(getContext(), item.getAvatar(), helper.getView(R.id.niv_avatar));
        // The rank comes from the adapter position alone, so the badges are correct only if the
        // list arrives already in ranking order.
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
            // The badge is hidden explicitly because rows are recycled. Otherwise a holder that
            // once showed TOP1 would keep that badge on a lower row.
            helper.setVisible(R.id.tv_ranking, false);
        }
    }
}
