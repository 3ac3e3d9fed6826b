/*
 * Binds followed live streams into rows with title, users value in tv_zan and host name. It also
 * loads the cover through the general URL loader and the avatar through the avatar loader.
 */
package com.brilator.benben.ui.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.user.bean.LiveBean;

public class FollowLiveListAdapter extends CommonQuickAdapter<LiveBean> {

    public FollowLiveListAdapter() {
        super(R.layout.item_follow_live_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_zan, item.getUsers())
                .setText(R.id.tv_name, item.getNickname());
        ImageLoader.getLoader().GlideUrlImg(getContext(), item.getThumb(), (ImageView) helper.getView(R.id.iv_cover));
        ImageLoader.getLoader().GlideAvataUrlImg(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.niv_avatar));
    }
}
