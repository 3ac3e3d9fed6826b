// Stand-in for Tencent IM SDK (com.tencent.imsdk.TIMConversation): the logged-in user's view of one conversation of the in-memory IM.
package com.tencent.imsdk;

import java.util.List;

public class TIMConversation {
    private final TIMConversationType mType;
    private final String mPeer;

    TIMConversation(TIMConversationType type, String peer) {
        mType = type;
        mPeer = peer;
    }

    public TIMConversationType getType() {
        return mType;
    }

    /**
     * The other user's id, or the group id.
     */
    public String getPeer() {
        return mPeer;
    }

    /**
     * Name of the group; empty for a one-to-one conversation or an unnamed group.
     */
    public String getGroupName() {
        return mType == TIMConversationType.Group ? TIMManager.getInstance().groupName(mPeer) : "";
    }

    /**
     * All messages, oldest first.
     */
    public List<TIMMessage> getMessages() {
        return TIMManager.getInstance().messages(mType, mPeer);
    }

    public TIMMessage getLastMsg() {
        List<TIMMessage> messages = getMessages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Messages from others the logged-in user has not read.
     */
    public long getUnreadMessageNum() {
        return TIMManager.getInstance().unread(mType, mPeer);
    }

    /**
     * Marks every message of the conversation as read by the logged-in user.
     */
    public void setReadMessage() {
        TIMManager.getInstance().markRead(mType, mPeer);
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(mType, mPeer, msg, callBack);
    }
}
