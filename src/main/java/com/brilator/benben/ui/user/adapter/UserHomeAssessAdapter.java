/*
 * Shows a list of review entries in a RecyclerView, one row per MasterCommentBean.DataBean. The
 * base adapter asks onCreateCustomerViewHolder for a holder built on the row layout. It then calls
 * onBindCustomerViewHolder, which hands the item at that position to the holder's setContent.
 * setContent fills the texts, avatars and stars, wires the row click to the base adapter's
 * listener, and rebuilds a nested list of tag chips from the comma-separated cnames. The chips
 * work as a single choice: tapping one clears the select flag on all the others.
 */
package com.brilator.benben.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.framwork.utils.StringUtils;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.common.view.RatingBar;
import com.brilator.benben.model.FeedbackTypeBean;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.common.adapter.BaseRecyclerViewHolder;
import com.brilator.benben.ui.common.wgt.FlowLayoutManager;
import com.brilator.benben.ui.user.bean.userhomebean.MasterCommentBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserHomeAssessAdapter extends AFinalRecyclerViewAdapter<MasterCommentBean.DataBean> {

    public UserHomeAssessAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent so its layout params apply, but not attached, because
        // RecyclerView attaches the row itself.
        return new AssessViewHolder(m_Inflater.inflate(R.layout.item_home_master_user, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast holds because this adapter creates no other holder type.
        AssessViewHolder myHolder = (AssessViewHolder) holder;
        myHolder.setContent(getItem(position), position);
    }

    protected class AssessViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.civ_master_user_avata)
        CircleImageView civMasterUserAvata;
        @BindView(R.id.tv_master_user_name)
        TextView tvAstername;
        @BindView(R.id.tv_master_user_time)
        TextView tvMasterUserTime;
        @BindView(R.id.tv_master_user_price)
        TextView tvMasterUserPrice;
        @BindView(R.id.tv_master_user_content)
        TextView tvMasterPrice;
        @BindView(R.id.civ_master_rating_avata)
        CircleImageView civMasterRatingAvata;
        @BindView(R.id.civ_master_rating_name)
        TextView civMasterRatingName;
        @BindView(R.id.rbv_master_rating_star)
        RatingBar rbvMasterRatingStar;
        @BindView(R.id.rbv_master_rating_score)
        TextView rbvMasterRatingScore;
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;

        @BindView(R.id.rlv_type)
        RecyclerView rlvType;
        /**
         * Chip list and its adapter for the item last bound. Both are replaced on every bind, so a
         * chip selection does not survive a rebind.
         */
        private List<FeedbackTypeBean> mBean;
        private FeedbackTypeAdapter mTypeAdapter;

        public AssessViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. The fields are null until this call runs.
            ButterKnife.bind(this, itemView);

        }


        private void setContent(final MasterCommentBean.DataBean item, final int position) {

            // The listener captures the position and item of this bind, and a recycled row gets a
            // new listener on its next bind. If the adapter has no listener set, taps do nothing.
            clItem.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(clItem, position, item);
                }
            });

            ImageLoader.getLoader().GlideAvataUrlImg(m_Context, item.getHead_img(), civMasterUserAvata);
            tvAstername.setText(item.getUser_nickname());
            tvMasterUserTime.setText(item.getCreate_time());
            tvMasterUserPrice.setText(item.getCname());
            tvMasterPrice.setText(item.getContent());
            ImageLoader.getLoader().GlideAvataUrlImg(m_Context, item.getAvatar(), civMasterRatingAvata);
            civMasterRatingName.setText(item.getNickname());
            // The star count is half the score, and the label shows the whole score. For example,
            // a score of 8 gives 4 stars and "8.0分", and a score of 7 gives 3 stars and "7.0分".
            if (rbvMasterRatingStar != null) {
                int score = StringUtils.toInt(item.getScore() / 2);
                rbvMasterRatingStar.setSelectedNumber(score);
                rbvMasterRatingScore.setText(StringUtils.toInt(item.getScore()) + ".0分");
            }

            // Stops the inner chip list from joining nested scrolling with the outer list.
            rlvType.setNestedScrollingEnabled(false);
            initData(item.getCnames());
        }

        private void initData(String cnames) {
            mBean = new ArrayList<>();
            FeedbackTypeBean locations;
            // Splits cnames into one chip per part, each given its index as a string id. For
            // example, "a,b," yields chips a/0 and b/1, because split drops trailing empty parts.
            // A value with no comma yields a single chip with id 0. cnames must not be null, or
            // contains throws.
            if (cnames.contains(",")) {
                String[] splitName = cnames.split(",");
                for (int i = 0; i < splitName.length; i++) {
                    locations = new FeedbackTypeBean(splitName[i], "" + i);
                    mBean.add(locations);
                }
            } else {
                locations = new FeedbackTypeBean(cnames, "" + 0);
                mBean.add(locations);
            }

            initType();
        }

        private void initType() {

            // Each bind builds a new layout manager and a new adapter for the chip list.
            rlvType.setLayoutManager(new FlowLayoutManager());
            mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_master_assess_type_bgwhite, true);
            mTypeAdapter.addNewData(mBean);
            rlvType.setAdapter(mTypeAdapter);
            mTypeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                    // Every chip is cleared first and then the tapped one is marked, so at most
                    // one stays selected. notifyDataSetChanged redraws all chips because more than
                    // one may have changed.
                    for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
                        FeedbackTypeBean itemEntity = mTypeAdapter.getItem(i);
                        itemEntity.setSelect(false);
                    }
                    FeedbackTypeBean itemEntity = (FeedbackTypeBean) adapter.getData().get(position);
                    itemEntity.setSelect(true);

                    mTypeAdapter.notifyDataSetChanged();
                }
            });

        }


    }

}
