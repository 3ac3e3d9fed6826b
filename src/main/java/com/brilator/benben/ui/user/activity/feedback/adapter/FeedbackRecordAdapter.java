/*
 * Binds each feedback record to one list row: the body, labelled contact, type and creation time,
 * and the reply text. The reply block shows only when the reply flag is 1. The nine-grid image
 * view gets a listener that opens the enlarge-photo screen at the tapped index with that photo
 * list. The context passed to the constructor is kept only to start that screen.
 */
package com.brilator.benben.ui.user.activity.feedback.adapter;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.config.Constants;
import com.brilator.benben.common.wgt.NineGridTestLayout;
import com.brilator.benben.ui.common.activity.EnlargePhotoActivity;
import com.brilator.benben.ui.user.activity.feedback.bean.FeedbackRecordBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRecordAdapter extends CommonQuickAdapter<FeedbackRecordBean> {
    private Context mContext;

    public FeedbackRecordAdapter(Context context) {
        super(R.layout.item_feedback_record);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordBean item) {
        NineGridTestLayout layout = helper.findView(R.id.ngv_view);
        helper.setText(R.id.tv_connet, item.getBody());
        helper.setText(R.id.tv_phone, "联系方式：" + item.getContact());
        helper.setText(R.id.tv_type, "反馈类型：" + item.getType());
        helper.setText(R.id.tv_time, "反馈时间：" + item.getCreate_time());
        helper.setText(R.id.tv_reply_connet, item.getReplay());
        // setGone(true) hides the reply block, so a flag of 0 (or any value other than 1) hides it
        // and 1 shows it.
        helper.setGone(R.id.ll_reply, item.getIs_replay() == 1 ? false : true);

        layout.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {

            @Override
            public void onLoadImgList(int index, List<String> photoList) {
                Intent intent = new Intent(mContext, EnlargePhotoActivity.class);
                intent.putExtra(Constants.EXTRA_ENLARGE_INDEX, index);
                // putStringArrayListExtra takes an ArrayList, so the incoming List is copied into
                // one.
                intent.putStringArrayListExtra(Constants.EXTRA_ENLARGE_PHOTO, new ArrayList<>(photoList));
                // The stored context may not be an Activity, and Android requires this flag to
                // start an activity from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
