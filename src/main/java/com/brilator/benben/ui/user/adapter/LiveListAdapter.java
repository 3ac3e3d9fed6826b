/*
 * Fills a live-class card from a LiveBean. The title, the getUsers value and the nickname go into
 * text views, and the thumbnail and avatar URLs are loaded through the shared ImageLoader into the
 * cover and avatar views.
 */
package com.brilator.benben.ui.user.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.user.bean.LiveBean;

/**
 * 直播课展示
 */

public class LiveListAdapter extends CommonQuickAdapter<LiveBean> {

    public LiveListAdapter() {
        super(R.layout.item_live_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        // A null item skips all binding, so a recycled row keeps whatever its views last showed.
        if (item != null) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_zan, item.getUsers())
                    .setText(R.id.tv_name, item.getNickname());
            ImageLoader.getLoader().GlideUrlImg(getContext(), item.getThumb(), helper.getView(R.id.iv_cover));
            ImageLoader.getLoader().GlideAvataUrlImg(getContext(), item.getAvatar(), helper.getView(R.id.niv_avatar));
        }
    }
}
