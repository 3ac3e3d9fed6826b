/*
 * Shows course cards with a cover, title, speaker, description, learner and lesson counts, and a
 * price area. setEdit switches the adapter into or out of edit mode, and convert shows a checkbox
 * in each card only while edit mode is on.
 */
package com.brilator.benben.ui.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.model.CourseListInfo;

public class CourseAdapter extends CommonQuickAdapter<CourseListInfo> {
    private boolean isEdit = false;

    public CourseAdapter() {
        super(R.layout.layout_course_list_item);
    }

    /**
     * Entering or leaving edit mode clears every item's selection, so no stale checks carry over,
     * and redraws all rows.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        for (CourseListInfo item : getData()) {
            item.setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListInfo item) {
        ImageLoader.getLoader().GlideUrlImg(getContext(), item.getThumb(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_lecture_name, "主讲人：" + item.getNickname())
                .setText(R.id.tv_connet, item.getDescription())
                .setText(R.id.tv_user_num, item.getUsers() + "人学习")
                .setText(R.id.tv_lesson_num, item.getLists() + "节课");
        // The checkbox is GONE outside edit mode, so it takes no layout space.
        helper.setGone(R.id.iv_check, !isEdit);

        // An is_user value of 1 hides both the price and the currency mark. A positive show_price,
        // for example 29, shows "29" with the mark. Anything else shows "免费" ("free") without the
        // mark.
        if (item.getIs_user() == 1) {
            helper.setVisible(R.id.tv_price, false);
            helper.setVisible(R.id.tv_y, false);
        } else if(item.getShow_price() > 0){
            helper.setVisible(R.id.tv_price, true);
            helper.setText(R.id.tv_price, item.getShow_price()+ "");
            helper.setVisible(R.id.tv_y, true);
        } else {
            helper.setVisible(R.id.tv_price, true);
            helper.setText(R.id.tv_price, "免费");
            helper.setVisible(R.id.tv_y, false);
        }
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_check, R.mipmap.icon_address_checkbox_checked);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.icon_address_checkbox_normal);
        }
    }
}
