// Stand-in for Tencent IM SDK (com.tencent.imsdk.TIMMessage): one text message of the in-memory IM.
package com.tencent.imsdk;

public class TIMMessage {
    private final String mText;
    private String mSender;
    private long mTimestamp;

    public TIMMessage(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    /**
     * User id of the sender; set when the message is sent.
     */
    public String getSender() {
        return mSender;
    }

    /**
     * Seconds since the epoch at which the message was sent.
     */
    public long timestamp() {
        return mTimestamp;
    }

    /**
     * Whether the logged-in user sent it.
     */
    public boolean isSelf() {
        return mSender != null && mSender.equals(TIMManager.getInstance().getLoginUser());
    }

    void sent(String sender, long timestamp) {
        mSender = sender;
        mTimestamp = timestamp;
    }
}
