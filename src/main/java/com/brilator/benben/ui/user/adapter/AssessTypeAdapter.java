/*
 * Binds assessment-type items into a quick-adapter list. Each row shows its item's title, and a
 * row whose title is empty is hidden.
 */
package com.brilator.benben.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.StringUtils;
import com.brilator.benben.R;
import com.brilator.benben.model.AssessTypeBean;

public class AssessTypeAdapter extends CommonQuickAdapter<AssessTypeBean> {
    private boolean mIsShowCurrent = true;

    public AssessTypeAdapter(int layoutResId, boolean mIsShowCurrent) {
        super(layoutResId);
        this.mIsShowCurrent = mIsShowCurrent;
    }

    @Override
    protected void convert(BaseViewHolder helper, AssessTypeBean item) {
        // Rows are recycled, so the branch with a title must set the view back to VISIBLE after an
        // earlier empty item made it GONE.
        if (!StringUtils.isEmpty(item.getTitle())) {
            helper.itemView.setVisibility(View.VISIBLE);
            ImageView imageView = helper.getView(R.id.iv_icon);
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText("" + item.getTitle());

        } else {
            helper.itemView.setVisibility(View.GONE);
        }
    }
}
