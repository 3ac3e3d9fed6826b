/*
 * Binds each message-category row: icon image, name, an unread-count badge, and a preview of the
 * newest message with its time. The adapter calls convert once per bound row, so every branch sets
 * each view explicitly and a reused row never keeps another item's badge or preview.
 */
package com.brilator.benben.ui.user.activity.message.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.user.activity.message.bean.MessageListBean;

public class MessageListAdapter extends CommonQuickAdapter<MessageListBean> {
    public MessageListAdapter() {
        super(R.layout.item_message_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean item) {
        ImageLoader.getLoader().GlideUrlImg(getContext(), item.getIcon(), helper.getView(R.id.iv_sys_msg));
        helper.setText(R.id.tv_title, item.getName());
        // The badge shows only for a positive count, so 3 shows "3" while zero or a negative count
        // hides it.
        if (item.getNew_msg_num() > 0) {
            helper.setVisible(R.id.tv_sys_new_num, true).setText(R.id.tv_sys_new_num, "" + item.getNew_msg_num());
        } else {
            helper.setVisible(R.id.tv_sys_new_num, false);
        }

        // Only the first element of new_msg is previewed. A null or empty list blanks both the
        // content and the time.
        if (item.getNew_msg() != null && item.getNew_msg().size() > 0) {
            helper.setText(R.id.tv_sys_content, item.getNew_msg().get(0).getContent())
                    .setText(R.id.tv_sys_time, item.getNew_msg().get(0).getCreate_time());
        } else {
            helper.setText(R.id.tv_sys_content, "").setText(R.id.tv_sys_time, "");
        }
    }
}
