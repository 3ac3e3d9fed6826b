package com.brilator.benben.ui.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.brilator.benben.R;
import com.brilator.benben.common.CommonAdapter;
import com.brilator.benben.common.ViewHolder;
import com.brilator.benben.model.IndexFunctionItem;

import java.util.List;

/**
 * Grid cell adapter: each IndexFunctionItem supplies a title and an optional icon resource.
 */
public class UserHomeGirdFunctionAdapter extends CommonAdapter<IndexFunctionItem> {

    public UserHomeGirdFunctionAdapter(Context context, List<IndexFunctionItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, IndexFunctionItem item) {
        ImageView mIvIcon = (ImageView) holder.getView(R.id.iv_icon);
         holder.setText(R.id.tv_title, item.getTitle());
        // Only a positive resource id is loaded. With 0 the layout's own placeholder is put back,
        // so a recycled cell shows no other item's icon.
        if (item.getIc_res() > 0) {
            mIvIcon.setImageDrawable(mContext.getResources().getDrawable(item.getIc_res()));

        } else {
            mIvIcon.setImageResource(R.mipmap.ic_attention_icon);
        }
    }
}
