/*
 * Binds each CouponBean to an item_coupon row, picking the row background, the tv_type tag style
 * and the visibility of tv_state from the coupon's integer status. Status 1 gets the unused
 * background, a colored tag and a visible tv_state whose taps go to the setClick callback given at
 * construction. Statuses 0, 2, 3 and 4 get the used background and grey tag, and hide tv_state.
 * Every handled status fills price, minimum-spend tip, title and expiry text the same way. Any
 * other status sets nothing, so a recycled row keeps what its previous item showed.
 */
package com.brilator.benben.ui.user.activity.coupon.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.ui.user.activity.coupon.bean.CouponBean;

public class CouponAdapter extends CommonQuickAdapter<CouponBean> {

    /**
     * Used only to resolve the tv_type text colors from resources.
     */
    private Context mContext;
    /**
     * Receives taps on tv_state; only status-1 rows attach the listener that calls it.
     */
    private setClick mClick;

    /**
     * The row layout is fixed to item_coupon; context and click are kept for every later convert
     * call.
     */
    public CouponAdapter(Context context, setClick click) {
        super(R.layout.item_coupon);
        mContext = context;
        mClick = click;
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // Status 0 is checked by its own if rather than as part of the else-if chain below; since
        // a status has one value, at most one branch runs per row. Values outside 0 to 4 match
        // nothing, and the row is left as last bound.
        if (item.getStatus() == 0) {
            helper.setBackgroundResource(R.id.cl_view, R.mipmap.ic_used_bg);
            // In this adapter library setGone(id, true) hides a view and false shows it, so
            // tv_coin is shown and tv_lose hidden.
            helper.setGone(R.id.tv_coin, false);
            helper.setGone(R.id.tv_lose, true);
            helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_11radius_999);
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_666666));
            helper.setText(R.id.tv_price, item.getMoney());
            // The tip is plain concatenation around the minimum order amount, e.g. a
            // min_order_money of "100" yields "满100元可用".
            helper.setText(R.id.tv_tips, "满" + item.getMin_order_money() + "元可用");
            helper.setText(R.id.tv_title, item.getCoupon_name());
            helper.setText(R.id.tv_time, "有效期至:" + item.getEnd_time());
            // Hiding tv_state keeps the row from being tapped even if a listener from an earlier
            // status-1 binding is still attached to the recycled view.
            helper.setGone(R.id.tv_state, true);
        }
        // Only status 1 shows tv_state and binds a click listener.
        if (item.getStatus() == 1) {
            helper.setBackgroundResource(R.id.cl_view, R.mipmap.ic_unused_bg);
            helper.setGone(R.id.tv_coin, false);
            helper.setGone(R.id.tv_lose, true);
            helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_11radius_f03);
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_fff03b5d));
            helper.setText(R.id.tv_price, item.getMoney());
            helper.setText(R.id.tv_tips, "满" + item.getMin_order_money() + "元可用");
            helper.setText(R.id.tv_title, item.getCoupon_name());
            helper.setText(R.id.tv_time, "有效期至:" + item.getEnd_time());
            helper.setGone(R.id.tv_state, false);
            // A new listener is set on every bind, replacing the old one, so a recycled view
            // always reports the item it currently shows.
            helper.findView(R.id.tv_state).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands back both the holder and the bound item so the caller can update this
                    // row after acting on the coupon.
                    mClick.onClickListener(helper, item);
                }
            });
        } else if (item.getStatus() == 2) {
            // Statuses 2, 3 and 4 each render exactly like status 0.
            helper.setBackgroundResource(R.id.cl_view, R.mipmap.ic_used_bg);
            helper.setGone(R.id.tv_coin, false);
            helper.setGone(R.id.tv_lose, true);
            helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_11radius_999);
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_666666));
            helper.setText(R.id.tv_price, item.getMoney());
            helper.setText(R.id.tv_tips, "满" + item.getMin_order_money() + "元可用");
            helper.setText(R.id.tv_title, item.getCoupon_name());
            helper.setText(R.id.tv_time, "有效期至:" + item.getEnd_time());
            helper.setGone(R.id.tv_state, true);
        } else if (item.getStatus() == 3) {
            helper.setBackgroundResource(R.id.cl_view, R.mipmap.ic_used_bg);
            helper.setGone(R.id.tv_coin, false);
            helper.setGone(R.id.tv_lose, true);
            helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_11radius_999);
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_666666));
            helper.setText(R.id.tv_price, item.getMoney());
            helper.setText(R.id.tv_tips, "满" + item.getMin_order_money() + "元可用");
            helper.setText(R.id.tv_title, item.getCoupon_name());
            helper.setText(R.id.tv_time, "有效期至:" + item.getEnd_time());
            helper.setGone(R.id.tv_state, true);
        } else if (item.getStatus() == 4) {
            helper.setBackgroundResource(R.id.cl_view, R.mipmap.ic_used_bg);
            helper.setGone(R.id.tv_coin, false);
            helper.setGone(R.id.tv_lose, true);
            helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_11radius_999);
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_666666));
            helper.setText(R.id.tv_price, item.getMoney());
            helper.setText(R.id.tv_tips, "满" + item.getMin_order_money() + "元可用");
            helper.setText(R.id.tv_title, item.getCoupon_name());
            helper.setText(R.id.tv_time, "有效期至:" + item.getEnd_time());
            helper.setGone(R.id.tv_state, true);
        }
    }


    /**
     * Callback implemented by the screen that owns the adapter to handle a tap on a status-1
     * coupon's tv_state.
     */
    public interface setClick {
        void onClickListener(BaseViewHolder baseViewHolder, CouponBean bean);
    }
}
