/*
 * Fills a followed-video card from a VideoBean. The title, the getClick value and the nickname go
 * into three text views. The thumbnail and avatar URLs are loaded through the shared ImageLoader
 * into the cover and avatar views.
 */
package com.brilator.benben.ui.user.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.user.bean.VideoBean;

public class LiveFollowVideoAdapter extends CommonQuickAdapter<VideoBean> {

    public LiveFollowVideoAdapter() {
        super(R.layout.item_live_follow_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_zan, item.getClick())
                .setText(R.id.tv_name, item.getNickname());
        // The cover uses the loader's plain URL method, while the avatar at the next line uses its
        // avatar-specific method.
        ImageLoader.getLoader().GlideUrlImg(getContext(), item.getThumb(), helper.getView(R.id.iv_cover));
        ImageLoader.getLoader().GlideAvataUrlImg(getContext(), item.getAvatar(), helper.getView(R.id.niv_avatar));

    }
}
