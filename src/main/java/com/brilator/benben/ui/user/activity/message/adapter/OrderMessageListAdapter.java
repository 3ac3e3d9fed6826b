/*
 * Binds order-message rows: the content, sender, time and title text, an optional cover thumbnail
 * and an unread marker. A long press on a row reports the message id through the callback given to
 * the constructor. That callback is called from a listener set again in each convert call, so each
 * row reports its current item.
 */
package com.brilator.benben.ui.user.activity.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.user.activity.message.bean.MessageContentBean;

public class OrderMessageListAdapter extends CommonQuickAdapter<MessageContentBean> {
    private Context mContext;
    private setOnLongClick setOnLongClick;

    public OrderMessageListAdapter(Context context, setOnLongClick longClick) {
        super(R.layout.item_order_message_list);
        this.mContext = context;
        this.setOnLongClick = longClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageContentBean item) {
        MessageContentBean orderMessageBean = item;
        helper.setText(R.id.tv_content, orderMessageBean.getContent())
                .setText(R.id.tv_from, orderMessageBean.getFrom())
                .setText(R.id.tv_time, orderMessageBean.getCreate_time())
                .setText(R.id.tv_order_status, orderMessageBean.getTitle());
        // A null or empty thumb hides the cover and loads no image. Otherwise the cover is shown
        // again before loading, because a reused row may have hidden it.
        if (TextUtils.isEmpty(orderMessageBean.getThumb())) {
            helper.setGone(R.id.iv_cover, true);
        } else {
            helper.setGone(R.id.iv_cover, false);
            ImageLoader.getLoader().GlideUrlImg(getContext(), orderMessageBean.getThumb(), helper.getView(R.id.iv_cover));
        }

        // The marker shows for any is_read value other than 1, so 0 shows it and 1 hides it.
        // setVisible keeps the view's layout space in both cases.
        helper.setVisible(R.id.iv_read, orderMessageBean.getIs_read() == 1 ? false : true);

        helper.getView(R.id.ll_view).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setOnLongClick.setOnItemLongClickListener(orderMessageBean.getId());
                // Returning false leaves the long press unconsumed, so the view's own handling
                // continues after the callback.
                return false;
            }
        });
    }

    public interface setOnLongClick {
        void setOnItemLongClickListener(int msg_id);
    }
}
