/*
 * Shows search results, one SearchResultBean.DataBean per row, as profile cards inflated from
 * item_home_master: avatar, level, name, price, star rating with score, intro, view, order and fan
 * counts, and a flow of category tags. On every bind the holder fills these views, then splits the
 * comma-separated cnames string into FeedbackTypeBean tags, which a new nested FeedbackTypeAdapter
 * shows in rlvType. A tap on the row goes to the mOnItemClickListener field with the row view,
 * position and bean. A tap on a tag only changes which tag is marked selected in the nested list.
 */
package com.brilator.benben.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.brilator.benben.ui.user.activity.search.bean.SearchResultBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends AFinalRecyclerViewAdapter<SearchResultBean.DataBean> {

    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultViewHolder(m_Inflater.inflate(R.layout.item_home_master, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        final SearchResultViewHolder itemHolder = (SearchResultViewHolder) holder;
        SearchResultBean.DataBean bean = getItem(position);
        itemHolder.setContent(bean, position);
    }

    protected class SearchResultViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.civ_master_avata)
        CircleImageView civMasterAvata;
        @BindView(R.id.btn_master_grade)
        Button btnMasterGrade;
        @BindView(R.id.tv_master_name)
        TextView tvMasterName;
        @BindView(R.id.tv_price_view)
        TextView tvPriceView;
        @BindView(R.id.tv_master_price)
        TextView tvMasterPrice;
        @BindView(R.id.rbv_master_star)
        RatingBar rbvMasterStar;
        @BindView(R.id.rbv_master_score)
        TextView rbvMasterScore;
        @BindView(R.id.rlv_type)
        RecyclerView rlvType;
        @BindView(R.id.ll_type_view)
        LinearLayout llTypeView;
        @BindView(R.id.tv_master_content)
        TextView tvMasterContent;
        @BindView(R.id.tv_scan)
        TextView tvScan;
        @BindView(R.id.tv_ingle)
        TextView tvIngle;
        @BindView(R.id.tv_fensi)
        TextView tvFensi;
        @BindView(R.id.ll_master_view)
        LinearLayout llMasterView;
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;
        /**
         * Both fields belong to the holder and are replaced on every bind, so a tag selection
         * lasts only until the row is bound again.
         */
        private FeedbackTypeAdapter mTypeAdapter;
        private List<FeedbackTypeBean> mBean;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(SearchResultBean.DataBean bean, final int position) {
            // The row handler is replaced on each bind and carries the position and bean from that
            // bind.
            clItem.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(clItem, position, bean);
                }
            });
            // The tag list sits inside a row of a scrolling list, so its own nested scrolling is
            // switched off.
            rlvType.setNestedScrollingEnabled(false);

            ImageLoader.getLoader().GlideAvataUrlImg(m_Context, bean.getAvatar(), civMasterAvata);
            btnMasterGrade.setText(bean.getLevel());
            tvMasterName.setText(bean.getNickname());
            tvMasterPrice.setText(bean.getMarket_price());
            if (rbvMasterStar != null) {
                // The score is halved to get a star count, and the label shows the whole score.
                // For example, a score of 7 shows 3 stars and "7.0分".
                int i = StringUtils.toInt(bean.getScore() / 2);
                rbvMasterStar.setSelectedNumber(i);
                rbvMasterScore.setText(StringUtils.toInt(bean.getScore()) + ".0分");
            }
            tvMasterContent.setText(bean.getIntro());
            // Counts get short labels: 12 clicks show "浏览12", 5 orders "5单" and 40 fans "粉丝40".
            tvScan.setText("浏览" + bean.getClick());
            tvIngle.setText(bean.getOrders() + "单");
            tvFensi.setText("粉丝" + bean.getFans());
            initData(bean.getCnames());

        }

        /**
         * Tags come from splitting on commas: "a,b,c" gives three tags, and a string without a
         * comma gives one tag holding the whole string, so an empty string still yields one empty
         * tag. split drops trailing empty pieces, so "a,b," gives two tags.
         */
        private void initData(String cnames) {
            mBean = new ArrayList<>();
            if (cnames.contains(",")) {
                String[] split = cnames.split(",");
                for (int i = 0; i < split.length; i++) {
                    mBean.add(new FeedbackTypeBean(split[i]));
                }
            } else {
                mBean.add(new FeedbackTypeBean(cnames));
            }
            initType();
        }

        private void initType() {
            // A new layout manager and a new adapter are made on every bind instead of being
            // reused, so the nested list always shows only the tags of the current bean.
            rlvType.setLayoutManager(new FlowLayoutManager());
            mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_master_type_bgwhite, true);
            mTypeAdapter.addNewData(mBean);
            rlvType.setAdapter(mTypeAdapter);
            mTypeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // A tap on any tag clears the select flag on every tag, marks the tapped tag
                    // and then redraws the whole list.
                    for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
                        mTypeAdapter.getItem(i).setSelect(false);
                    }
                    // The adapter argument is mTypeAdapter itself, so this is the tag object it
                    // holds at the tapped position.
                    FeedbackTypeBean feedBackBean = (FeedbackTypeBean) adapter.getData().get(position);
                    feedBackBean.setSelect(true);
                    // A full refresh is used because the previously selected tag, at an unknown
                    // position, must be redrawn as unselected too.
                    mTypeAdapter.notifyDataSetChanged();
                }
            });
        }

    }
}
