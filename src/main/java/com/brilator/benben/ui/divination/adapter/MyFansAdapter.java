/*
 * Binds a fans row: the fan's nickname, the create_time text and a round avatar loaded through
 * ImageLoader, each shown just as the FansBean returns it.
 */
package com.brilator.benben.ui.divination.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.divination.bean.FansBean;

public class MyFansAdapter extends CommonQuickAdapter<FansBean> {
    public MyFansAdapter() {
        super(R.layout.item_my_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setText(R.id.tv_time, item.getCreate_time()
        );
        ImageLoader.getLoader().GlideAvataUrlImg(getContext(), item.getHead_img(), (ImageView) helper.getView(R.id.niv_avatar));
    }
}
