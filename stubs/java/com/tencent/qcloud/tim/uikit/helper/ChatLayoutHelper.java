// Stand-in for Tencent TUIKit demo (com.tencent.qcloud.tim.uikit.helper.ChatLayoutHelper): applies the app's look to a ChatLayout.
package com.tencent.qcloud.tim.uikit.helper;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatLayoutHelper {
    private final Context mContext;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    /**
     * Grey message background and an input hint.
     */
    public void customizeChatLayout(ChatLayout layout) {
        layout.getMessageLayout().setBackgroundColor(0xFFF2F2F2);
        layout.getInputLayout().setHint("请输入消息");
    }
}
