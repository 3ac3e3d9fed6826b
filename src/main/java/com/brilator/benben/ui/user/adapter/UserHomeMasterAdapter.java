/*
 * Shows a list of masters in a RecyclerView, one row per MasterBean. The base adapter creates a
 * holder from the row layout, then on each bind passes the item at that position to the holder's
 * setContent. That method fills the avatar, level, name, price, stars, intro and three counter
 * labels. It also routes taps on the row to the base adapter's item listener. Finally it turns the
 * comma-separated cnames into a nested flow list of chips with single selection.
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
import com.brilator.benben.ui.user.bean.userhomebean.MasterBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserHomeMasterAdapter extends AFinalRecyclerViewAdapter<MasterBean> {

    public UserHomeMasterAdapter(Context context, List<MasterBean> masterBeans) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for its layout params without attaching, because
        // RecyclerView adds the row itself.
        return new MasterViewHolder(m_Inflater.inflate(R.layout.item_home_master, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateCustomerViewHolder returns only this holder type.
        MasterViewHolder myHolder = (MasterViewHolder) holder;
        myHolder.setContent(getItem(position), position);
    }

    protected class MasterViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.civ_master_avata)
        CircleImageView civMasterAvata;
        @BindView(R.id.btn_master_grade)
        TextView btnMasterGrade;
        @BindView(R.id.tv_master_name)
        TextView tvAstername;
        @BindView(R.id.tv_master_price)
        TextView tvMasterPrice;
        @BindView(R.id.rbv_master_star)
        RatingBar rbvMasterStar;
        @BindView(R.id.rbv_master_score)
        TextView rbvMasterScore;
        @BindView(R.id.tv_master_content)
        TextView tvMasterContent;
        @BindView(R.id.tv_scan)
        TextView tvScan;
        @BindView(R.id.tv_ingle)
        TextView tvIngle;
        @BindView(R.id.tv_fensi)
        TextView tvFensi;
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;

        @BindView(R.id.rlv_type)
        RecyclerView rlvType;
        /**
         * Chips and their adapter for the current item. Both are rebuilt on each bind, so a
         * selection is lost when the row is bound again.
         */
        private List<FeedbackTypeBean> mBean;
        private FeedbackTypeAdapter mTypeAdapter;

        public MasterViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. The fields are null until this call runs.
            ButterKnife.bind(this, itemView);

        }


        private void setContent(final MasterBean item, final int position) {

            ImageLoader.getLoader().GlideAvataUrlImg(m_Context, item.getAvatar(), civMasterAvata);
            btnMasterGrade.setText(item.getLevel());
            tvAstername.setText(item.getNickname());
            tvMasterPrice.setText(item.getMarket_price());
            // Stars are half the score, and the label shows the whole score. For example, a score
            // of 9 gives 4 stars and "9.0分".
            int score = StringUtils.toInt(item.getScore() / 2);
            rbvMasterStar.setSelectedNumber(score);
            rbvMasterScore.setText(StringUtils.toInt(item.getScore()) + ".0分");
            tvMasterContent.setText(item.getIntro());
            // The counters get fixed prefix or suffix text: for example, a click count of 12
            // becomes "预览12" and 5 orders become "5单".
            tvScan.setText("预览" + item.getClick());
            tvIngle.setText(item.getOrders() + "单");
            tvFensi.setText("粉丝" + item.getFans());

            // The lambda keeps this bind's position and item, and the next bind of a recycled row
            // installs a new one. If the adapter has no listener, nothing happens.
            clItem.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(clItem, position, item);
                }
            });
            rlvType.setNestedScrollingEnabled(false);
            initData(item.getCnames());
        }

        private void initData(String cnames) {
            mBean = new ArrayList<>();
            FeedbackTypeBean locations;
            // Makes one chip per comma-separated part. For example, "x,y" gives two chips, and
            // "x,y," also gives two, because split drops trailing empty parts. Without a comma the
            // whole string becomes one chip. A null cnames throws at contains.
            if (cnames.contains(",")) {
                String[] splitName = cnames.split(",");
                for (int i = 0; i < splitName.length; i++) {
                    locations = new FeedbackTypeBean(splitName[i]);
                    mBean.add(locations);
                }
            } else {
                locations = new FeedbackTypeBean(cnames);
                mBean.add(locations);
            }


            initType();
        }


        private void initType() {

            // A fresh layout manager and adapter are set on every bind, replacing the previous
            // item's chips.
            rlvType.setLayoutManager(new FlowLayoutManager());
            mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_master_type_bgwhite, true);
            mTypeAdapter.addNewData(mBean);
            rlvType.setAdapter(mTypeAdapter);
            mTypeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                    // Every chip is cleared before the tapped one is marked, so at most one stays
                    // selected. The full refresh redraws both the old and the new selection.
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
