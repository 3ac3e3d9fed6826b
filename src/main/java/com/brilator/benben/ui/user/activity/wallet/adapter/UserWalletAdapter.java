/*
 * Binds each wallet change record to the item_wallet_detail row, showing its remark, creation time
 * and signed amount. The sign comes from the amount string itself: an amount containing a minus is
 * shown as it is in color_333333, and any other amount gets a "+" prefix and color_F03B5D.
 */
package com.brilator.benben.ui.user.activity.wallet.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.ui.user.activity.coupon.bean.CouponBean;
import com.brilator.benben.ui.user.activity.wallet.bean.MoneyDetailBean;

public class UserWalletAdapter extends CommonQuickAdapter<MoneyDetailBean.DataBean> {

    private Context mContext;
    private setClick mClick;
    private int type = 0;

    /**
     * The layout passed to super fixes the row layout for every item; the context is kept so
     * convert can resolve colour resources.
     */
    public UserWalletAdapter(Context mContext, int type, setClick mClick) {
        super(R.layout.item_wallet_detail);
        this.mContext = mContext;
        this.mClick = mClick;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyDetailBean.DataBean item) {
        if (helper != null) {
            helper.setText(R.id.tv_name, item.getRemark());
            helper.setText(R.id.tv_time, item.getCreate_time());
            // The sign is found by a substring check rather than by parsing a number, so "-12.50"
            // is shown unchanged while "12.50" becomes "+12.50", and "0.00" also gets a plus.
            if (item.getChange_money().contains("-")){
                helper.setText(R.id.tv_money, item.getChange_money());
                helper.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.color_333333));
            }else {
                helper.setText(R.id.tv_money,"+"+item.getChange_money());
                helper.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.color_F03B5D));
            }
        }
    }

    public interface setClick {
        void onClickListener(BaseViewHolder helper, CouponBean item);
    }
}
