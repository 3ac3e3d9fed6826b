/*
 * Binds one row of the live-room user ranking dialog: nickname, avatar and a rank label taken from
 * the row's adapter position. The rank is drawn bold italic, with its own color for each of the
 * top three places and grey for every place below.
 */
package com.brilator.benben.ui.divination.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.divination.bean.LiveUserBean;

public class LiveUserListDialogAdapter extends CommonQuickAdapter<LiveUserBean> {
    public LiveUserListDialogAdapter() {
        super(R.layout.item_live_user_list_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveUserBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        ((TextView) helper.getView(R.id.tv_ranking)).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        ImageLoader.getLoader().GlideAvataUrlImg(getContext(), item.getHeadimgurl(), (ImageView) helper.getView(R.id.niv_avatar));
        // Adapter positions start at 0, so one is added and the first row shows rank 1.
        int position = helper.getAdapterPosition() + 1;
        if (position == 1) {
            ((TextView) helper.getView(R.id.tv_ranking)).setTextColor(Color.parseColor("#FFBD46"));
        } else if (position == 2) {
            ((TextView) helper.getView(R.id.tv_ranking)).setTextColor(Color.parseColor("#9199B2"));
        } else if (position == 3) {
            ((TextView) helper.getView(R.id.tv_ranking)).setTextColor(Color.parseColor("#FF915F"));
        } else {
            ((TextView) helper.getView(R.id.tv_ranking)).setTextColor(Color.parseColor("#BFBFBF"));
        }
        // Ranks below 10 are zero-padded to two digits: position 7 gives "07." and position 12
        // gives "12.".
        if (position < 10) {
            helper.setText(R.id.tv_ranking, "0" + position + ".");
        } else {
            helper.setText(R.id.tv_ranking, position + ".");
        }
    }
}
