/*
 * Shows the user's message hub: a Tencent ConversationLayout of chats, a RecyclerView of message
 * categories, and a system-notice row. initViewsAndEvents wires the views and click routing and
 * starts one notice-list request. Each onStart asks MessageListPresenter for the category list and
 * notice news and sends a read update. Presenter replies come back through the IMessageListView
 * and INoticeView methods, which fill the adapter or the notice row.
 */
package com.brilator.benben.ui.user.activity.message;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.message.adapter.MessageListAdapter;
import com.brilator.benben.ui.user.activity.message.bean.MessageBean;
import com.brilator.benben.ui.user.activity.message.bean.MessageListBean;
import com.brilator.benben.ui.user.activity.message.bean.NoticeMessageData;
import com.brilator.benben.ui.user.activity.message.presenter.IMessageListView;
import com.brilator.benben.ui.user.activity.message.presenter.INoticeView;
import com.brilator.benben.ui.user.activity.message.presenter.MessageListPresenter;
import com.brilator.benben.ui.user.activity.message.presenter.NoticeListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity implements IMessageListView, INoticeView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.messageLayout)
    ConversationLayout conversationLayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.tv_sys_content)
    TextView tvSysContent;
    @BindView(R.id.tv_sys_time)
    TextView tvSysTime;
    @BindView(R.id.tv_sys_new_num)
    UnreadCountTextView tvSysNewNum;

    private MessageListPresenter mPresenter;
    private NoticeListPresenter mtPresenter;

    private MessageListAdapter messageListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks views up in the window's decor view, so the layout must already be set when
        // super.onCreate returns. A missing required id makes the binding throw.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的消息");
        mPresenter = new MessageListPresenter(this);
        initSysLayout();
        //会话界面的基类的标题栏的属性
        conversationLayout.initDefault();
        //会话界面的基类的标题栏的属性
        conversationLayout.getTitleBar().setVisibility(View.GONE);
        // Sets the avatar corner radius to 50dp, converted to pixels for the current screen
        // density.
        conversationLayout.getConversationList().setItemAvatarRadius(SizeUtils.dp2px(50));

        //设置会话列表界面的监听器
        conversationLayout.getConversationList().setOnItemClickListener((view, position, conversationInfoconversationInfo) -> {
            // Passes the conversation id, title and type to ChatActivity, using 2 for groups and 1
            // otherwise. ChatActivity reads these same keys and runs its group lookup only for
            // type 2.
            Bundle bundle = new Bundle();
            bundle.putString("userId", conversationInfoconversationInfo.getId());
            bundle.putString("nickName", conversationInfoconversationInfo.getTitle());
            bundle.putInt("type", conversationInfoconversationInfo.isGroup() ? 2 : 1);
            openActivity(ChatActivity.class, bundle);
        });
        messageListAdapter = new MessageListAdapter();
        rvMessage.setAdapter(messageListAdapter);
        messageListAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // msg_type values 1 to 4 each open OrderMessageListActivity with that type and the
            // item's name, and any other value is ignored. The type is read from the adapter's
            // current data at the clicked position.
            int msgType = messageListAdapter.getData().get(position).getMsg_type();
            if (msgType == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("msgType", messageListAdapter.getData().get(position).getMsg_type());
                bundle.putString("name", messageListAdapter.getData().get(position).getName());
                openActivity(OrderMessageListActivity.class, bundle);
            } else if (msgType == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("msgType", messageListAdapter.getData().get(position).getMsg_type());
                bundle.putString("name", messageListAdapter.getData().get(position).getName());
                openActivity(OrderMessageListActivity.class, bundle);
            } else if (msgType == 3) {
                Bundle bundle = new Bundle();
                bundle.putInt("msgType", messageListAdapter.getData().get(position).getMsg_type());
                bundle.putString("name", messageListAdapter.getData().get(position).getName());
                openActivity(OrderMessageListActivity.class, bundle);
            } else if (msgType == 4) {
                Bundle bundle = new Bundle();
                bundle.putInt("msgType", messageListAdapter.getData().get(position).getMsg_type());
                bundle.putString("name", messageListAdapter.getData().get(position).getName());
                openActivity(OrderMessageListActivity.class, bundle);
            }
        }));
    }

    /**
     * Requests notice list type 2, the same type NoticeActivity loads, and hides the unread badge.
     * The result arrives in getNoticeListResponse.
     */
    private void initSysLayout() {
        mtPresenter= new NoticeListPresenter(this);
        mtPresenter.getNoticeList(2);
        tvSysNewNum.setVisibility(View.GONE);
    }

    /**
     * The generated ViewBinding routes both views here through debouncing listeners. The
     * system-message row opens the notice screen and the back icon finishes the activity.
     */
    @OnClick({R.id.img_back, R.id.rl_sys_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sys_msg:
                Routes.goNotice(this);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so the category list and notice news are requested
        // again each time the screen becomes visible, not only once.
        mPresenter.getMessageList();
        mPresenter.getNoticeNews();
        mPresenter.readMessageList();
    }

    @Override
    public void getMessageListResponse(List<MessageListBean> data) {
        // Copies the response into a fresh list before handing it to the adapter, so the adapter
        // receives a different list object from the presenter's.
        List<MessageListBean> messageListBeans = new ArrayList<>();
        for (MessageListBean messageListBean : data
        ) {
            messageListBeans.add(messageListBean);
        }
        messageListAdapter.addNewData(messageListBeans);
    }

    @Override
    public void getNoticeNewsResponse(BaseResponseBean response) {
        if (response != null) {
            MessageBean messageBean = JSONUtils.parseObject(response.getData(), MessageBean.class);
        }
    }

    @Override
    public void getNoticeListResponse(BaseResponseBean response) {
        if (response != null) {
            Log.e("api2", "data: " + response.getData());
            // Only the first notice fills the row, with its title and create_time. An empty list
            // or a null parse leaves the row text as it was.
            NoticeMessageData listBeans = new Gson().fromJson(response.getData(), NoticeMessageData.class);
            if (listBeans != null && listBeans.data.size() > 0) {
                Log.e("api2", "listBeans: " + listBeans.data.size());
                tvSysContent.setText(listBeans.data.get(0).title);
                tvSysTime.setText(listBeans.data.get(0).create_time);
            }
        }
    }

    @Override
    public void getChatUrl(BaseResponseBean response) {

    }

}
