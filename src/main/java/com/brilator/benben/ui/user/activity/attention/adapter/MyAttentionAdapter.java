/*
 * Feeds followed-master rows to a RecyclerView, inflating item_my_attention_adapter for each row.
 * On bind, the holder fills in the avatar, level, name, stars, score label and intro. It then
 * builds a nested flow list of category tags from the item's comma-separated names. Row taps go to
 * the base adapter's item listener, and unsubscribe taps go to the listener given through
 * setUnsubscribeListener, both with the row position and item.
 */
package com.brilator.benben.ui.user.activity.attention.adapter;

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
import com.brilator.benben.ui.user.activity.attention.bean.MyAttentionBean;
import com.brilator.benben.ui.user.adapter.FeedbackTypeAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionAdapter extends AFinalRecyclerViewAdapter<MyAttentionBean.DataBean> {

	/**
	 * Set by setUnsubscribeListener and passed into every bind; the unsubscribe tap calls it
	 * without a null check, so it must be set before rows can be tapped.
	 */
	private setUnsubscribeClick mClick;

	public MyAttentionAdapter(Context context) {
		super(context);
	}

	@Override
	protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
		View contactsView = m_Inflater.inflate(R.layout.item_my_attention_adapter, parent, false);
		return new MyAttentionViewHolder(contactsView);
	}

	/**
	 * The cast holds because onCreateCustomerViewHolder always returns a MyAttentionViewHolder.
	 */
	@Override
	protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
		((MyAttentionViewHolder) holder).setContent(getItem(position),position,mClick);
	}

	protected class MyAttentionViewHolder extends BaseRecyclerViewHolder {
		@BindView(R.id.civ_avata)
		CircleImageView tvAstername;
		@BindView(R.id.btn_grade)
		TextView btnGrade;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_unsubscribe)
		TextView tvUnsubscribe;
		@BindView(R.id.rbv_star)
		RatingBar rbvStar;
		@BindView(R.id.rbv_score)
		TextView rbvScore;
		@BindView(R.id.tv_content)
		TextView tvContent;
		@BindView(R.id.cl_item)
		ConstraintLayout clItem;
		@BindView(R.id.rlv_type)
		RecyclerView rlvType;

		private FeedbackTypeAdapter mTypeAdapter;
		private List<FeedbackTypeBean> mBean;

		public MyAttentionViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		private void setContent(MyAttentionBean.DataBean data, int position, setUnsubscribeClick mClick) {
			// Listeners are set again on every bind, so a recycled row reports the position and
			// item it currently shows.
			clItem.setOnClickListener(v -> {
				if (mOnItemClickListener !=null){
					mOnItemClickListener.onItemClick(clItem,position,data);
				}
			});
			tvUnsubscribe.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes clItem rather than the tapped text as the view.
					mClick.onClickListener(clItem,position,data);
				}
			});

			ImageLoader.getLoader().GlideAvataUrlImg(m_Context, data.getAvatar(), tvAstername);
			btnGrade.setText(data.getLevel());
			tvName.setText(data.getNickname());
			// The star count is half the score, and the label shows the whole score: a score of 9
			// gives 4 stars and "9.0分".
			int star= StringUtils.toInt((data.getScore())/2);
			rbvStar.setSelectedNumber(star);
			rbvScore.setText(StringUtils.toInt(data.getScore())+".0分");
			tvContent.setText(data.getIntro());

			rlvType.setNestedScrollingEnabled(false);
			// getCnames must not be null, since initData calls contains on it.
			initData(data.getCnames());
		}
		/**
		 * Turns the comma list into tag beans: "a,b" gives tags "a" and "b", and a value with no
		 * comma becomes one tag holding the whole string.
		 */
		private void initData(String needType){
			mBean=new ArrayList<>();
			if (needType.contains(",")){
				String[] needTypes= needType.split(",");
				for (int i = 0; i < needTypes.length; i++) {
					mBean.add(new FeedbackTypeBean(needTypes[i]));
				}
			}else {
				mBean.add(new FeedbackTypeBean(needType));
			}
			initType();
		}
		/**
		 * A new flow layout manager and tag adapter are made on each bind, so a tag selection is
		 * lost when the row is rebound.
		 */
		private void initType(){
			rlvType.setLayoutManager(new FlowLayoutManager());
			mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_master_type_bgwhite, true);
			mTypeAdapter.addNewData(mBean);
			rlvType.setAdapter(mTypeAdapter);
			mTypeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
					// Clears every tag before marking the tapped one, so at most one tag per row
					// is selected.
					for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
						mTypeAdapter.getItem(i).setSelect(false);
					}
					FeedbackTypeBean bean = (FeedbackTypeBean) adapter.getData().get(position);
					bean.setSelect(true);
					mTypeAdapter.notifyDataSetChanged();
				}
			});
		}
	}


	/**
	 * The field and setter use this interface raw, so the item reaches listeners as Object and the
	 * activity checks its type before use.
	 */
	public interface setUnsubscribeClick<T>{
		void onClickListener(View v,int pos,T now);
	}
	public void setUnsubscribeListener(setUnsubscribeClick click) {
		this.mClick = click;
	}
}
