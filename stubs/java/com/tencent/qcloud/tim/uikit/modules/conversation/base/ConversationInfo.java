// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo): one row of the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
    private String mId;
    private String mTitle;
    private boolean mGroup;
    private String mIconUrl;
    private String mLastMessage;
    private int mUnRead;

    /**
     * The other user's id, or the group id.
     */
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public boolean isGroup() {
        return mGroup;
    }

    public void setGroup(boolean group) {
        mGroup = group;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public String getLastMessage() {
        return mLastMessage;
    }

    public void setLastMessage(String lastMessage) {
        mLastMessage = lastMessage;
    }

    public int getUnRead() {
        return mUnRead;
    }

    public void setUnRead(int unRead) {
        mUnRead = unRead;
    }
}
