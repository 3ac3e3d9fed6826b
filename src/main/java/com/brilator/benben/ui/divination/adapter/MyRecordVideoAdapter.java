/*
 * Binds recorded-video rows with duration, title, cover and a selection icon that appears only in
 * edit mode. setEdit switches the mode, unchecks every item and redraws all rows. The payload form
 * of convert redraws only the icon when a partial refresh carries refreshSelect. Full binds and
 * payload binds both choose the checked or unchecked image from isCheck.
 */
package com.brilator.benben.ui.divination.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.widget.calendar.base.TimeUtil1;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.divination.bean.RecordVideoBean;

import java.util.List;

public class MyRecordVideoAdapter extends CommonQuickAdapter<RecordVideoBean> {
    //刷新的时候才做的动作
    public String refreshSelect = "select";
    private boolean isEdit = false;

    /**
     * Every check is cleared on each mode switch, so no item stays selected after edit mode is
     * entered or left.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        for (RecordVideoBean bean : getData()) {
            bean.setCheck(false);
        }
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public MyRecordVideoAdapter() {
        super(R.layout.item_record_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordVideoBean item) {
        if(item.getDuration()!=null){
            // Duration is scaled by 1000 before formatting; for example, 90 becomes 90000. With a
            // null duration, tv_time is cleared.
            long gaptime = item.getDuration() * 1000L;
            helper.setText(R.id.tv_time, "视频时长 " + TimeUtil1.getGapTime(gaptime));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        helper.setText(R.id.tv_name, item.getTitle());
        ImageLoader.getLoader().GlideUrlImg(getContext(), item.getThumb(), (ImageView) helper.getView(R.id.iv_cover));
        // The icon image is set from isCheck even while the icon is hidden, so it is already
        // correct when edit mode shows it.
        if (isEdit) {
            helper.setVisible(R.id.iv_select, true);
        } else {
            helper.setVisible(R.id.iv_select, false);
        }
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_address_checkbox_checked);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_lubo_tab);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, RecordVideoBean item, List<?> payloads) {
        // Payloads other than refreshSelect match nothing, so such a partial refresh leaves the
        // row unchanged.
        for (Object obj : payloads) {
            //根据不同的动作做不同的处理，如果不判断，有两个动作的话，这两个地方都会被执行。
            if (ObjectUtils.equals(refreshSelect, obj)) {
                if (item.isCheck()) {
                    helper.setImageResource(R.id.iv_select, R.mipmap.icon_address_checkbox_checked);
                } else {
                    helper.setImageResource(R.id.iv_select, R.mipmap.ic_lubo_tab);
                }
            }
        }
    }
}
