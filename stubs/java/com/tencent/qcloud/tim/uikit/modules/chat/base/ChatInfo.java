// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo): which conversation a ChatLayout shows.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatInfo {
    /** 1 one-to-one, 2 group. */
    private int mType = 1;
    private String mId;
    private String mChatName;

    public ChatInfo() {
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * The other user's id, or the group id.
     */
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getChatName() {
        return mChatName;
    }

    public void setChatName(String chatName) {
        mChatName = chatName;
    }
}
