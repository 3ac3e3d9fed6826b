/*
 * Shows feedback-type titles. When the adapter is built with mIsShowCurrent false, it also styles
 * each title as selected or unselected.
 */
package com.brilator.benben.ui.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.model.FeedbackTypeBean;

public class FeedbackTypeAdapter extends CommonQuickAdapter<FeedbackTypeBean> {
    private boolean mIsShowCurrent = true;

    public FeedbackTypeAdapter(int layoutResId, boolean mIsShowCurrent) {
        super(layoutResId);
        this.mIsShowCurrent = mIsShowCurrent;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackTypeBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText("" + item.getTitle());
        // With mIsShowCurrent true, the titles keep the layout's own background and colour and
        // ignore the selection flag. With it false, both styles are set on every bind.
        if (!mIsShowCurrent) {

            if (item.isSelect()) {
                tvTitle.setBackgroundResource(R.drawable.feedback_select_type_5dp);
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tvTitle.setBackgroundResource(R.drawable.feedback_select_no_type_5dp);
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            }
        }

    }
}
