// Stand-in for Tencent LiteAV (com.tencent.rtmp.TXLivePushConfig): the settings a TXLivePusher pushes with.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    int mVideoEncodeGop;
    int mHardwareAcceleration;
    int mPauseTime;
    int mPauseFps;
    Bitmap mPauseImg;

    public TXLivePushConfig() {
    }

    /**
     * Seconds between key frames.
     */
    public void setVideoEncodeGop(int gop) {
        mVideoEncodeGop = gop;
    }

    /**
     * 0 software encoding, 1 hardware encoding.
     */
    public void setHardwareAcceleration(int mode) {
        mHardwareAcceleration = mode;
    }

    /**
     * How long (seconds) and at what frame rate the pause image is pushed while the app is in the background.
     */
    public void setPauseImg(int time, int fps) {
        mPauseTime = time;
        mPauseFps = fps;
    }

    public void setPauseImg(Bitmap bitmap) {
        mPauseImg = bitmap;
    }
}
