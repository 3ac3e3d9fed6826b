/*
 * Shows the fortune-teller's message tab: a system-notice summary row above a Tencent IM
 * ConversationLayout. On setup it asks NoticeListPresenter for notices and shows the newest title
 * and time in the summary row. Tapping a conversation opens ChatActivity, and tapping the summary
 * row goes to the notice screen. MessageListPresenter is created in setup and called on each
 * onStart, but its callbacks here have empty bodies, so its results change no views.
 */
package com.brilator.benben.ui.divination.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtils;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.user.activity.message.ChatActivity;
import com.brilator.benben.ui.user.activity.message.bean.MessageListBean;
import com.brilator.benben.ui.user.activity.message.bean.NoticeMessageData;
import com.brilator.benben.ui.user.activity.message.presenter.IMessageListView;
import com.brilator.benben.ui.user.activity.message.presenter.INoticeView;
import com.brilator.benben.ui.user.activity.message.presenter.MessageListPresenter;
import com.brilator.benben.ui.user.activity.message.presenter.NoticeListPresenter;

import java.util.List;

/**
 * 算命师 消息页
 */
public class DivinationMessageFragment extends BaseFragment implements IMessageListView, INoticeView {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.messageLayout)
    ConversationLayout conversationLayout;//消息列表
    @BindView(R.id.tv_sys_content)
    TextView tvSysContent;
    @BindView(R.id.tv_sys_time)
    TextView tvSysTime;
    @BindView(R.id.tv_sys_new_num)
    UnreadCountTextView tvSysNewNum;

    /**
     * Created at the end of initViewsAndEvents; onStart calls it without a null check, so setup
     * must have run first.
     */
    private MessageListPresenter mPresenter;
    /**
     * Provides getNoticeListResponse through the INoticeView interface that this fragment
     * implements.
     */
    private NoticeListPresenter mtPresenter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_divination_message;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Light status bar mode, meaning dark icons; the root is then padded by the exact bar
        // height so the content starts below it.
        BarUtils.setStatusBarLightMode(mActivity, true);
        ll_root.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity), 0, 0);
        mtPresenter = new NoticeListPresenter(getActivity(), this);
        // Requested once per view setup, not on every onStart, so the summary row shows what was
        // fetched when the view was created.
        mtPresenter.getNoticeList(2);
        // The unread badge starts hidden, and nothing in this class shows it again.
        tvSysNewNum.setVisibility(View.GONE);

        // The built-in title bar is hidden because this tab supplies its own header, and the
        // avatars get a 50dp corner radius.
        conversationLayout.initDefault();
        conversationLayout.getTitleBar().setVisibility(View.GONE);
        conversationLayout.getConversationList().setItemAvatarRadius(SizeUtils.dp2px(50));
        // Passes the conversation id and title to ChatActivity; type is 2 for a group conversation
        // and 1 otherwise.
        conversationLayout.getConversationList().setOnItemClickListener((view1, position, messageInfo) -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", messageInfo.getId());
            bundle.putString("nickName", messageInfo.getTitle());
            bundle.putInt("type", messageInfo.isGroup() ? 2 : 1);
            openActivity(ChatActivity.class, bundle);
        });


        mPresenter = new MessageListPresenter(mActivity, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start of the fragment, but getNoticeNewsResponse ignores the result.
        mPresenter.getNoticeNews();
    }

    @OnClick({R.id.rl_sys_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sys_msg:
                // The whole system-message row opens the notice screen through Routes.
                Routes.goNotice(getActivity());
                break;
        }
    }


    /**
     * Intentionally empty; the notice-news result is accepted but not used.
     */
    @Override
    public void getNoticeNewsResponse(BaseResponseBean response) {
    }


    @Override
    public void getNoticeListResponse(BaseResponseBean response) {
        if (response != null) {
            Log.e("api2", "data: " + response.getData());
            // Parses the response data as a NoticeMessageData with Gson; a null response or parse
            // result leaves the summary row unchanged.
            NoticeMessageData res = new Gson().fromJson(response.getData(), NoticeMessageData.class);
            if (res != null) {
                if (res.data.size() > 0) {
                    Log.e("api2", "listBeans: " + res.data.size());
                    // Only the first entry is shown, taken as the newest notice; an empty list
                    // leaves the previous text in place.
                    tvSysContent.setText(res.data.get(0).title);
                    tvSysTime.setText(res.data.get(0).create_time);
                }
            }
        }
    }


    /**
     * MessageListPresenter can deliver these callbacks, but the conversation list comes from
     * ConversationLayout, so both bodies are empty.
     */
    @Override
    public void getMessageListResponse(List<MessageListBean> listBeans) {
    }

    @Override
    public void getChatUrl(BaseResponseBean response) {
    }
}
