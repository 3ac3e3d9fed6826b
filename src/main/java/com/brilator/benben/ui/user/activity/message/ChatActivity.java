/*
 * Opens a one-to-one or group chat screen from intent extras. onCreate styles the system bars
 * white and then calls initView, which builds a ChatInfo from the extras. For type 2, initView
 * first asks TIMGroupManager for the group's details and only hands the ChatInfo to the ChatLayout
 * and runs setUI inside that callback; every other type does both at once. Either way, setUI runs
 * after setChatInfo. initView finally cancels a notification whose id comes from the extras.
 */
package com.brilator.benben.ui.user.activity.message;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.helper.ChatLayoutHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends AppCompatActivity {
    private ChatLayout chatLayout;
    private TitleBarLayout titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Status and navigation bar colors need API 21. The light-icon flags are OR-ed into the
        // current visibility bits, so flags already set on the decor view are kept.
        if (Build.VERSION.SDK_INT >= 21) {
            // 白色状态栏和导航栏，使用深色图标
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            int flags = getWindow().getDecorView().getSystemUiVisibility() |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Styles the ChatLayout's title bar with a white background, a dark back icon, and a visible
     * right group that opens the feedback screen through Routes. It needs chatLayout to have been
     * found in initView already, which holds for every caller.
     */
    private void setUI() {
        ArrayList<String> list = new ArrayList<>();
        list.add(getUserId_2());
        //获取组件标题栏，可以很方便的设置标题栏各种属性
        titleBar = chatLayout.getTitleBar();
        titleBar.setBackgroundColor(Color.parseColor("#ffffff"));
        titleBar.getLeftIcon().setImageResource(R.mipmap.ic_back_black);
        titleBar.getRightGroup().setVisibility(View.VISIBLE);
        titleBar.getRightGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Routes.goFeedback(ChatActivity.this);
            }
        });
        titleBar.getRightIcon().setImageResource(R.mipmap.ic_im_righticon);


    }

    private void initView() {
        chatLayout = findViewById(R.id.chat_layout);
        //会话界面的通用样式定制类，传入对应参数后，UI会根据参数自动配置默认样式
        chatLayout.initDefault();
        //单聊组件的会话信息为 ChatInfo 对象，这是一个会话的最基本类型，请从您的用户信息中构造必要的信息进行传入。
        final ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(getTeyp());//会话类型
        chatInfo.setId(getUserId_2());//聊天 Id

        chatInfo.setChatName(getNickName());//会话标题，用于展示
        // Type 2 is the group case, the same value MessageListActivity sends for group
        // conversations. Setting the chat info waits for the group lookup. The title becomes the
        // server's group name when that name is non-empty, and stays the nickName extra otherwise,
        // including on error.
        if (getTeyp() == 2) {
            List<String> listTemp = new ArrayList<>();
            listTemp.add(getUserId_2());
            TIMGroupManager.getInstance().getGroupInfo(listTemp, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
                @Override
                public void onError(int i, String s) {

                    chatLayout.setChatInfo(chatInfo);
                    setUI();

                }

                @Override
                public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                    if (timGroupDetailInfoResults != null && timGroupDetailInfoResults.size() > 0 && !TextUtils.isEmpty(timGroupDetailInfoResults.get(0).getGroupName())) {
                        TIMGroupDetailInfoResult timGroupDetailInfoResult = timGroupDetailInfoResults.get(0);
                        chatInfo.setChatName(timGroupDetailInfoResult.getGroupName());
                    }

                    chatLayout.setChatInfo(chatInfo);
                    setUI();
                }
            });


        } else {
            chatLayout.setChatInfo(chatInfo);
            setUI();
        }


        // This runs right away, not after the group lookup, so in the group case layout
        // customization happens before setChatInfo.
        ChatLayoutHelper helper = new ChatLayoutHelper(this);
        helper.customizeChatLayout(chatLayout);
        // -1 is the default when extras exist but carry no nuReadMsgNum, so nothing is cancelled.
        // With no extras at all the value is 0, so notification id 0 is cancelled. Example:
        // nuReadMsgNum 7 cancels notification 7.
        if (getNuReadMsgNum() == -1) {
            return;
        }
        //消除通知
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);//消息通知

        notificationManager.cancel(getNuReadMsgNum());
    }

    /**
     * 会话类型
     */
    private int getTeyp() {
        // With no extras the chat is treated as type 2; with extras but no type key it is type 1.
        if (getIntent().getExtras() == null) {
            return 2;
        } else {
            return getIntent().getExtras().getInt("type", 1);
        }
    }

    private String getUserId_2() {
        // Returns an empty string when there are no extras, but null when extras exist without a
        // userId key, because Bundle.getString returns null for a missing key. This value serves
        // both as the chat id and as the group id looked up.
        if (getIntent().getExtras() == null) {
            return "";
        } else {
            return getIntent().getExtras().getString("userId");
        }
    }


    private String getNickName() {
        // Same rule as the user id: empty when there are no extras, null when the nickName key is
        // absent.
        if (getIntent().getExtras() == null) {
            return "";
        } else {
            return getIntent().getExtras().getString("nickName");
        }
    }

    private int getNuReadMsgNum() {
        if (getIntent().getExtras() == null) {
            return 0;
        } else {
            return getIntent().getExtras().getInt("nuReadMsgNum", -1);
        }
    }
}
