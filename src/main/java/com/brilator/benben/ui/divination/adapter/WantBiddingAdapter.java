/*
 * Binds a selectable bidding-candidate row with title, cover image and a checkbox icon. The icon
 * follows the item's isSelect flag on each bind, and nothing here changes that flag.
 */
package com.brilator.benben.ui.divination.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.divination.bean.WantBiddingBean;

public class WantBiddingAdapter extends CommonQuickAdapter<WantBiddingBean> {
    public WantBiddingAdapter() {
        super(R.layout.item_want_bidding);
    }

    @Override
    protected void convert(BaseViewHolder helper, WantBiddingBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        ImageLoader.getLoader().GlideUrlImg(getContext(), item.getThumb(), (ImageView) helper.getView(R.id.iv_cover));
        // Both branches set an image, so a recycled row never keeps the icon of the item it showed
        // before.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_address_checkbox_checked);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_lubo_tab);
        }
    }
}
