// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout): a conversation's text messages from the in-memory IM, with an input and a send button.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private static final int TYPE_GROUP = 2;

    private final TitleBarLayout mTitleBar;
    private final ListView mMessageLayout;
    private final EditText mInputLayout;
    private final Button mSendButton;
    private final List<TIMMessage> mMessages = new ArrayList<>();
    private final MessageAdapter mAdapter = new MessageAdapter();
    private final TIMRefreshListener mRefreshListener = new TIMRefreshListener() {
        @Override
        public void onRefresh() {
            loadMessages();
        }
    };
    private ChatInfo mChatInfo;
    private TIMConversation mConversation;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(8);

        mTitleBar = new TitleBarLayout(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMessageLayout = new ListView(context);
        mMessageLayout.setDivider(null);
        mMessageLayout.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mMessageLayout.setAdapter(mAdapter);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setPadding(pad, pad, pad, pad);
        mInputLayout = new EditText(context);
        inputBar.addView(mInputLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSendButton = new Button(context);
        mSendButton.setText("发送");
        inputBar.addView(mSendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Wires the defaults: the title bar's left side closes the screen, the button sends the input.
     */
    public void initDefault() {
        mTitleBar.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInput();
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public ListView getMessageLayout() {
        return mMessageLayout;
    }

    public EditText getInputLayout() {
        return mInputLayout;
    }

    /**
     * Shows the conversation; opening a group chat joins the logged-in user to the group.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mTitleBar.setTitle(chatInfo.getChatName());
        if (TextUtils.isEmpty(chatInfo.getId())) {
            mConversation = null;
        } else {
            boolean group = chatInfo.getType() == TYPE_GROUP;
            if (group) {
                TIMGroupManager.getInstance().joinGroup(chatInfo.getId(), chatInfo.getChatName());
            } else {
                TIMManager.getInstance().setChatName(chatInfo.getId(), chatInfo.getChatName());
            }
            mConversation = TIMManager.getInstance().getConversation(
                    group ? TIMConversationType.Group : TIMConversationType.C2C, chatInfo.getId());
        }
        loadMessages();
    }

    /**
     * Shows the messages and marks them read, as the user now sees them.
     */
    private void loadMessages() {
        mMessages.clear();
        if (mConversation != null) {
            mMessages.addAll(mConversation.getMessages());
            mConversation.setReadMessage();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void sendInput() {
        final String text = mInputLayout.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (mConversation == null) {
            ToastUtil.toastShortMessage("发送失败");
            return;
        }
        // Only plain text can be sent in this stub, unlike the real ChatLayout, whose input can
        // also send images, voice and files.
        mConversation.sendMessage(new TIMMessage(text), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("发送失败，" + desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                mInputLayout.setText("");
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addRefreshListener(mRefreshListener);
        if (mChatInfo != null) {
            loadMessages();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeRefreshListener(mRefreshListener);
        super.onDetachedFromWindow();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private String senderName(String userId) {
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(userId);
        return profile == null || TextUtils.isEmpty(profile.getNickName()) ? userId : profile.getNickName();
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public TIMMessage getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout row;
            TextView bubble;
            if (convertView == null) {
                int pad = dp(8);
                row = new FrameLayout(parent.getContext());
                row.setPadding(pad, pad / 2, pad, pad / 2);
                bubble = new TextView(parent.getContext());
                bubble.setTextColor(Color.BLACK);
                bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                bubble.setPadding(pad, pad, pad, pad);
                row.addView(bubble);
            } else {
                row = (FrameLayout) convertView;
                bubble = (TextView) row.getChildAt(0);
            }
            TIMMessage message = getItem(position);
            boolean self = message.isSelf();
            boolean group = mChatInfo != null && mChatInfo.getType() == TYPE_GROUP;
            bubble.setText(!self && group ? senderName(message.getSender()) + "：" + message.getText() : message.getText());
            GradientDrawable background = new GradientDrawable();
            background.setColor(self ? 0xFFA0E75A : Color.WHITE);
            background.setCornerRadius(dp(4));
            bubble.setBackground(background);
            bubble.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, self ? Gravity.END : Gravity.START));
            return row;
        }
    }
}
