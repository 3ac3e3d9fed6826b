/*
 * Fills one list row per PromotionBean.DataBean with the remark, time, signed amount, avatar and
 * nickname, using the row layout given to the base adapter. The amount's sign decides both its
 * prefix and its color.
 */
package com.brilator.benben.ui.user.activity.userextension;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressLint("ResourceAsColor")
public class UserPromntionAdapter extends CommonQuickAdapter<PromotionBean.DataBean> {
  /**
   * Used to resolve the two amount colors from resources.
   */
  private Context mContext;

  private setClick mClick;

  public UserPromntionAdapter(Context mContext, setClick mClick) {
    super(R.layout.item_promntion_detail);
    this.mContext = mContext;
    this.mClick = mClick;
  }

  @Override
  protected void convert(BaseViewHolder holder, PromotionBean.DataBean item) {
    if (holder != null) {
      holder.setText(R.id.tv_type, item.getRemark());
      holder.setText(R.id.tv_time, item.getCreate_time());
      // An amount containing "-" is shown as is in color_333333; anything else gets a "+" prefix
      // and color_F03B5D, so "5.00" shows "+5.00".
      if (item.getMoney().contains("-")) {
        holder.setText(R.id.tv_money, item.getMoney());
        holder.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.color_333333));
      } else {
        holder.setText(R.id.tv_money, "+"+item.getMoney());
        holder.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.color_F03B5D));
      }
      // The avatar view in the row layout must be a CircleImageView, or this cast fails.
      ImageLoader.getLoader().GlideAvataUrlImg(getContext(), item.getHead_img(), ((CircleImageView) holder.findView(R.id.civ_avata)));
      holder.setText(R.id.tv_name,item.getUser_nickname());
    }

  }


  /**
   * Callback taking the row's holder and its item.
   */
  public interface setClick {
    void onClickListener(BaseViewHolder holder, PromotionBean.DataBean dataBean);
  }

}
