/*
 * Lists course entries, one CourseListInfo per row, with a thumbnail, title, presenter, learning
 * progress and description, each inflated from layout_my_course_list_item. On every bind the
 * holder fills the texts from the item at that position and installs a click handler on the row.
 * The handler passes the row view, position and item to the mOnItemClickListener field.
 */
package com.brilator.benben.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.model.CourseListInfo;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.common.adapter.BaseRecyclerViewHolder;

public class MyCurriculumAdapter extends AFinalRecyclerViewAdapter<CourseListInfo> {

    public MyCurriculumAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(m_Inflater.inflate(R.layout.layout_my_course_list_item, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        final CourseViewHolder itemHolder = (CourseViewHolder) holder;
        CourseListInfo info = getItem(position);
        itemHolder.setContent(info, position);
    }

    protected class CourseViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_my_name)
        TextView tvMyName;
        @BindView(R.id.tv_lesson_num)
        TextView tvLessonNum;
        @BindView(R.id.tv_connet)
        TextView tvConnet;
        @BindView(R.id.cl_item)
        LinearLayout clItem;

        public CourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(CourseListInfo bean, final int position) {
            // The handler is replaced on every bind, so a recycled row reports the position and
            // item captured when setContent last ran for it.
            clItem.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(clItem, position, bean);
                }
            });
            ImageLoader.getLoader().GlideUrlImg(m_Context, bean.getThumb(), ivHead);
            tvName.setText(bean.getTitle());
            // The presenter gets the label "主讲人：", so a nickname of "abc" shows as "主讲人：abc".
            tvMyName.setText("主讲人：" + bean.getNickname());
            // Progress shows learned over total: current 3 and lists 12 give "已学3/12".
            tvLessonNum.setText("已学" + bean.getCurrent() +"/" +bean.getLists());
            tvConnet.setText(bean.getDescription());


        }
    }
}
