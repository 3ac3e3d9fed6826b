// Stand-in for Tencent LiteAV (com.tencent.rtmp.TXLivePusher): keeps the push state and reports camera-open and push-begin on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    /** Handshake with the server done, pushing has begun. */
    private static final int PUSH_EVT_PUSH_BEGIN = 1002;
    /** The camera opened and the preview runs. */
    private static final int PUSH_EVT_OPEN_CAMERA_SUCC = 1003;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager mBeautyManager = new TXBeautyManager();
    private TXLivePushConfig mConfig = new TXLivePushConfig();
    private ITXLivePushListener mListener;
    private TXCloudVideoView mPreviewView;
    private int mVideoQuality;
    private boolean mAdjustBitrate;
    private boolean mAdjustResolution;
    private String mPushUrl;

    public TXLivePusher(Context context) {
        mContext = context;
    }

    public void setConfig(TXLivePushConfig config) {
        mConfig = config;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        mVideoQuality = quality;
        mAdjustBitrate = adjustBitrate;
        mAdjustResolution = adjustResolution;
    }

    public void setPushListener(ITXLivePushListener listener) {
        mListener = listener;
    }

    public TXBeautyManager getBeautyManager() {
        return mBeautyManager;
    }

    /**
     * Unlike LiteAV, which opens the camera and draws the live preview into the given view, this
     * stub only keeps the view and posts the camera-open event. No picture ever appears in the
     * view.
     */
    public void startCameraPreview(TXCloudVideoView view) {
        mPreviewView = view;
        report(PUSH_EVT_OPEN_CAMERA_SUCC, "打开摄像头成功");
    }

    /**
     * @return 0 when pushing starts, -1 without a url
     */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mPushUrl = url;
        report(PUSH_EVT_PUSH_BEGIN, "已经与服务器握手完毕,开始推流");
        return 0;
    }

    /**
     * isNeedClearLastImg is ignored in this stub. Nothing was drawn into the view, so there is no
     * last frame to clear; LiteAV would clear it when asked.
     */
    public void stopCameraPreview(boolean isNeedClearLastImg) {
        mPreviewView = null;
    }

    public void stopPusher() {
        mPushUrl = null;
    }

    private void report(final int event, String message) {
        final Bundle param = new Bundle();
        param.putString("EVT_MSG", message);
        param.putLong("EVT_TIME", System.currentTimeMillis());
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPushEvent(event, param);
                }
            }
        });
    }
}
