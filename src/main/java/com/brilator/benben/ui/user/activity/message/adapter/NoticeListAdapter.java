/*
 * Binds notice rows that show the creation time, title, body and an optional image, and forwards
 * taps on the row container to a callback given to the constructor. A tap passes the whole bean,
 * while a long press passes only its id. The listeners are attached in each convert call and call
 * that callback when a user interacts, so it must be non-null before the list is shown.
 */
package com.brilator.benben.ui.user.activity.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.brilator.benben.R;
import com.brilator.benben.ui.user.activity.message.bean.NoticeMessageBean;

public class NoticeListAdapter extends CommonQuickAdapter<NoticeMessageBean> {
    private Context mContext;
    /**
     * Receiver of both click and long-press events. It is set once by the constructor and read by
     * the listeners made in convert.
     */
    private setOnLongClick setOnLongClick;


    public NoticeListAdapter(Context context, setOnLongClick longClick) {
        super(R.layout.item_notice_list);
        this.mContext = context;
        this.setOnLongClick = longClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMessageBean item) {
        NoticeMessageBean bean = item;
        TextView notice_time = helper.getView(R.id.tv_notice_time);
        TextView notice_title = helper.getView(R.id.tv_notice_title);
        TextView notice_content = helper.getView(R.id.tv_notice_content);
        ImageView notice_imag = helper.getView(R.id.img_notice_content);


        notice_time.setText(bean.create_time);
        notice_title.setText(bean.title);
        notice_content.setText(bean.body);
        // A null or empty img_url collapses the image with GONE, so the row takes no space for it.
        // Otherwise the image is made visible again, which a reused row may need, and loaded with
        // displayfit.
        if(!TextUtils.isEmpty(bean.img_url)){
            notice_imag.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayfit(getContext(), notice_imag, bean.img_url);
        }else{
            notice_imag.setVisibility(View.GONE);
        }
        // The listeners are replaced on every bind, so a reused row reports the item it currently
        // shows and not an earlier one.
        helper.getView(R.id.ll_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnLongClick.setOnItemClickListener(item);
            }
        });

        helper.getView(R.id.ll_view).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setOnLongClick.setOnItemLongClickListener(item.id);
                // Returning true consumes the long press, so releasing the finger does not
                // also trigger the click listener above.
                return true;
            }
        });

    }

    /**
     * Implemented by whoever hosts the list. Long presses deliver the notice id and taps deliver
     * the whole NoticeMessageBean.
     */
    public interface setOnLongClick {
        void setOnItemLongClickListener(int msg_id);
        void setOnItemClickListener(NoticeMessageBean bean);
    }
}
