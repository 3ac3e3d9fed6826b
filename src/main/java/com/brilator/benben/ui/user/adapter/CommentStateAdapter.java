/*
 * Shows comment filter states as selectable text chips. setSelectState keeps exactly one chip
 * selected, and convert draws each chip's selected look and text colour from the item's flag.
 */
package com.brilator.benben.ui.user.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.model.CommentStateBean;

public class CommentStateAdapter extends CommonQuickAdapter<CommentStateBean> {
    private Context mContext;

    public CommentStateAdapter(Context context) {
        super(R.layout.item_comment_state);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentStateBean item) {
        TextView textView = helper.findView(R.id.tv_comment_state);
        textView.setSelected(item.isSelect());
        textView.setText(item.getName());
        // The colour is set in both branches so a recycled chip never keeps the other state's
        // colour.
        if(item.isSelect()){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * Clears every flag, then sets the one at position, which must be inside the data list or get
     * throws. notifyDataSetChanged then redraws all chips.
     */
    public void setSelectState(int position){
        for (int i=0;i<getData().size();i++){
            getData().get(i).setSelect(false);
        }
        getData().get(position).setSelect(true);
        notifyDataSetChanged();

    }

}
