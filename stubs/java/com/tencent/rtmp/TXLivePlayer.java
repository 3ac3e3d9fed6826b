// Stand-in for Tencent LiteAV (com.tencent.rtmp.TXLivePlayer): keeps the play state of a live stream shown in a TXCloudVideoView.
package com.tencent.rtmp;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private final Context mContext;
    private TXCloudVideoView mPlayerView;
    private int mRenderMode;
    private int mRenderRotation;
    private String mPlayUrl;
    private int mPlayType;

    public TXLivePlayer(Context context) {
        mContext = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    /**
     * 0 fills the view, 1 fits the picture inside it.
     */
    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
    }

    /**
     * @return 0 when playing starts, -1 without a url
     */
    public int startPlay(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        mPlayUrl = playUrl;
        mPlayType = playType;
        if (mPlayerView != null) {
            // the view shows what it plays
            mPlayerView.removeAllViews();
            android.widget.TextView picture = new android.widget.TextView(mContext);
            picture.setText(playUrl);
            mPlayerView.addView(picture);
        }
        return 0;
    }

    /**
     * @param clearLastFrame true also clears the last picture from the view
     */
    public int stopPlay(boolean clearLastFrame) {
        mPlayUrl = null;
        if (clearLastFrame && mPlayerView != null) {
            mPlayerView.removeAllViews();
        }
        return 0;
    }
}
