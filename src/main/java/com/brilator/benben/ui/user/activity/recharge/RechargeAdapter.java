/*
 * Draws each recharge preset as a grid cell showing the amount followed by a smaller 元. The
 * selected item gets a different background and text color. Taps go to OnItemClickListener with
 * the holder's layout position; the listener changes the selection, and the adapter only reflects
 * isSelect.
 */
package com.brilator.benben.ui.user.activity.recharge;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends CommonQuickAdapter<RechargeBean> {

    private Context mContext;
    /**
     * Stored from the constructor, but convert gets each item from the base adapter instead.
     */
    private List<RechargeBean> list = new ArrayList<>();
    private OnItemClickListener listener;

    public RechargeAdapter(Context context, List<RechargeBean> list, OnItemClickListener listener) {
        super(R.layout.item_recharge);
        this.mContext = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final RechargeBean bean) {
        if (viewHolder != null) {
            viewHolder.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, so it matches the item's
                    // current place in the list.
                    listener.onClick(viewHolder.getLayoutPosition(), bean);
                }
            });

            if (bean.isSelect()) {
                viewHolder.setBackgroundResource(R.id.cl_item, R.mipmap.ic_recharg_item_bg);
                viewHolder.setTextColorRes(R.id.tv_num, R.color.color_29BBAC);
            } else {
                viewHolder.setBackgroundResource(R.id.cl_item, R.drawable.shape_eee_border_4radius_fff);
                viewHolder.setTextColorRes(R.id.tv_num, R.color.color_666666);
            }
            // Example: a name of " 100 " becomes "100元".
            viewHolder.setText(R.id.tv_num, changTVsize(bean.getName().trim() + "元"));


        }
    }

    /**
     * 修改指定的TextView的中的指定文字的大小
     *
     * @param str
     * @return
     **/
    public static SpannableString changTVsize(String str) {
        SpannableString spannableString = new SpannableString(str);
        // Shrinks the text from the first 元 to the end to 80%. In "100元" that covers index 3 to 4.
        if (str.contains("元")) {//要缩小的字体只要修改元，就可以修改指定的文字
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is not shrunk.
            spannableString.setSpan(new RelativeSizeSpan(0.8f), str.indexOf("元"), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    public interface OnItemClickListener {
        void onClick(int position, RechargeBean bean);
    }
}
