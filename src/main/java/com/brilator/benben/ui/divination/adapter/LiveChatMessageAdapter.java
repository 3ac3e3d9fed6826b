/*
 * Shows live-room chat messages in a list, one row per SocketResponseHeaderBean. The base adapter
 * supplies the items and the inflater, and each row is bound through a MyViewHolder. Its
 * setContent reads only the first entry of the bean's msg list, and that entry's _method_ and
 * msgtype decide what the name and message text show: a system notice, chat text, or a user
 * entering the room. Names get a color picked by netCollor on every bind, so the same message can
 * change color when its row is bound again.
 */
package com.brilator.benben.ui.divination.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.framwork.utils.JSONUtils;
import com.brilator.benben.R;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.common.adapter.BaseRecyclerViewHolder;
import com.brilator.benben.ui.divination.bean.CTMessageBean;
import com.brilator.benben.ui.divination.socket.SocketResponseHeaderBean;

import java.util.Random;

/**
 * 直播间聊天消息
 */
public class LiveChatMessageAdapter extends AFinalRecyclerViewAdapter<SocketResponseHeaderBean> {

    /**
     * isLoadMore is accepted but not passed on; only the context reaches the base class.
     */
    public LiveChatMessageAdapter(Activity context, boolean isLoadMore) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int pViewType) {
        MyViewHolder viewHolder = new MyViewHolder(m_Inflater.inflate(R.layout.item_live_chat_message, parent, false));
        return viewHolder;
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        SocketResponseHeaderBean bean = getItem(position);
        myViewHolder.setContent(bean, position);
    }

    public class MyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.rlyt_message)
        LinearLayout rlytMessage;

        public MyViewHolder(View pItemView) {
            super(pItemView);
            ButterKnife.bind(this,pItemView);
        }

        /**
         * Every branch indexes msg at 0, so an empty msg list fails here. A _method_ other than
         * SystemNot or SendMsg, or a SendMsg whose msgtype is neither 2 nor 0, sets nothing, and
         * the row keeps whatever text and colors it last showed.
         */
        private void setContent(SocketResponseHeaderBean bean, int position) {
            if ("SystemNot".equals(bean.getMsg().get(0).get_method_())) {
                tvName.setText("系统消息：");
                tvName.setTextColor(Color.parseColor(netCollor()));
                tvMessageContent.setText(bean.getMsg().get(0).getCt());
                tvMessageContent.setTextColor(Color.parseColor("#ffffff"));
            } else if ("SendMsg".equals(bean.getMsg().get(0).get_method_())) {
                // The heart and plain-message branches set the same things: the sender's uname as
                // the name and ct as white message text.
                if ("2".equals(bean.getMsg().get(0).getMsgtype())) {//text-聊天信息
                    if ("1".equals(bean.getMsg().get(0).getHeart())) {//送出小爱心
                        tvName.setText(bean.getMsg().get(0).getUname());
                        tvName.setTextColor(Color.parseColor(netCollor()));
                        tvMessageContent.setText(bean.getMsg().get(0).getCt());
                        tvMessageContent.setTextColor(Color.parseColor("#ffffff"));
                    } else {//普通信息
                        tvName.setText(bean.getMsg().get(0).getUname());
                        tvName.setTextColor(Color.parseColor(netCollor()));
                        tvMessageContent.setText(bean.getMsg().get(0).getCt());
                        tvMessageContent.setTextColor(Color.parseColor("#ffffff"));
                    }
                } else if ("0".equals(bean.getMsg().get(0).getMsgtype())) {//进入直播间
                    // For an entry event, ct holds JSON. It is parsed into a CTMessageBean whose
                    // nicename becomes the row name, while the message text is the fixed
                    // entering-room phrase.
                    CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(bean.getMsg().get(0).getCt(), CTMessageBean.class);
                    tvName.setText(ctMessageBean.getNicename());
                    tvName.setTextColor(Color.parseColor(netCollor()));
                    tvMessageContent.setText("进入直播间");
                    tvMessageContent.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }
    }

    /**
     * 昵称随机颜色
     */
    private String netCollor() {
        Random random = new Random();
        // A new Random on each call draws 0 to 6 from nextInt(7), and each draw maps to one of
        // seven fixed hex colors; for example, a draw of 2 gives #ff66ff.
        int i = random.nextInt(7);
        String collor;
        switch (i) {
            case 0:
                collor = "#ffff00";
                break;
            case 1:
                collor = "#ccff00";
                break;
            case 2:
                collor = "#ff66ff";
                break;
            case 3:
                collor = "#ccccff";
                break;
            case 4:
                collor = "#99ff00";
                break;
            case 5:
                collor = "#99ffff";
                break;
            case 6:
                collor = "#6666ff";
                break;
            case 7:
                collor = "#ffff66";
                break;
            default:
                collor = "#EE00EE";
                break;
        }
        return collor;
    }
}
