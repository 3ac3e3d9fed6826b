// Stand-in for Tencent LiteAV demo SuperPlayer (com.tencent.liteav.demo.superplayer.SuperPlayerView): a plain player view that keeps mode and state and reports them.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperPlayerView extends FrameLayout {

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    public static class OnSuperPlayerPlayCallback {
        public OnSuperPlayerPlayCallback() {
        }

        public void onPlayBegin(String url) {
        }

        public void onPlayPause() {
        }

        public void onPlayStop() {
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout mTopBar;
    private final TextView mTitleView;
    private final TextView mPhoneView;
    private final TextView mPlayPauseView;
    private final TextView mFullScreenView;

    private OnSuperPlayerViewCallback mViewCallback;
    private OnSuperPlayerPlayCallback mPlayCallback;
    private SuperPlayerModel mModel;
    private SuperPlayerDef.PlayerMode mMode = SuperPlayerDef.PlayerMode.WINDOW;
    private SuperPlayerDef.PlayerState mState = SuperPlayerDef.PlayerState.END;
    private boolean mWindowShowTop = true;
    private int mStateChanges;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = dp(10);

        mTopBar = new LinearLayout(context);
        mTopBar.setGravity(Gravity.CENTER_VERTICAL);
        mTopBar.setPadding(pad, pad, pad, pad);
        TextView back = newText(context, "返回");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                    switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                } else if (mViewCallback != null) {
                    mViewCallback.onClickSmallReturnBtn();
                }
            }
        });
        mTopBar.addView(back);
        mTitleView = newText(context, "");
        mTitleView.setPadding(pad, 0, 0, 0);
        mTopBar.addView(mTitleView);
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        // The viewer's phone is laid over the picture as a watermark.
        mPhoneView = newText(context, "");
        mPhoneView.setAlpha(0.5f);
        mPhoneView.setVisibility(GONE);
        addView(mPhoneView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(pad, pad, pad, pad);
        mPlayPauseView = newText(context, "播放");
        mPlayPauseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == SuperPlayerDef.PlayerState.PLAYING) {
                    onPause();
                } else if (mState == SuperPlayerDef.PlayerState.PAUSE) {
                    onResume();
                } else if (mModel != null) {
                    playWithModel(mModel);
                }
            }
        });
        bottomBar.addView(mPlayPauseView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mFullScreenView = newText(context, "全屏");
        mFullScreenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPlayMode(mMode == SuperPlayerDef.PlayerMode.FULLSCREEN
                        ? SuperPlayerDef.PlayerMode.WINDOW : SuperPlayerDef.PlayerMode.FULLSCREEN);
            }
        });
        bottomBar.addView(mFullScreenView);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        updateControls();
    }

    /**
     * Whether the title bar shows in window mode; full screen always shows it.
     */
    public void setWindowShowTop(boolean show) {
        mWindowShowTop = show;
        updateControls();
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mViewCallback = callback;
    }

    public void setmPlayerPlayCallback(OnSuperPlayerPlayCallback callback) {
        mPlayCallback = callback;
    }

    public void setPhone(String phone) {
        mPhoneView.setText(phone);
        mPhoneView.setVisibility(TextUtils.isEmpty(phone) ? GONE : VISIBLE);
    }

    /**
     * Starts the model's url from the beginning; the begin is reported on the main thread.
     */
    public void playWithModel(SuperPlayerModel model) {
        if (model == null || TextUtils.isEmpty(model.url)) {
            return;
        }
        // Only the model, title and state are kept here, and no video is loaded, decoded or drawn,
        // unlike the real SuperPlayerView, which plays the url.
        mModel = model;
        mTitleView.setText(model.title);
        setState(SuperPlayerDef.PlayerState.PLAYING);
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        if (mode == mMode) {
            return;
        }
        SuperPlayerDef.PlayerMode old = mMode;
        mMode = mode;
        updateControls();
        if (mViewCallback == null) {
            return;
        }
        if (old == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            mViewCallback.onStopFullScreenPlay();
        }
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            mViewCallback.onStartFullScreenPlay();
        } else if (mode == SuperPlayerDef.PlayerMode.FLOAT) {
            mViewCallback.onStartFloatWindowPlay();
        }
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return mState;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mMode;
    }

    /**
     * Resumes a paused video.
     */
    public void onResume() {
        if (mState == SuperPlayerDef.PlayerState.PAUSE) {
            setState(SuperPlayerDef.PlayerState.PLAYING);
        }
    }

    /**
     * Pauses a playing video.
     */
    public void onPause() {
        if (mState == SuperPlayerDef.PlayerState.PLAYING) {
            setState(SuperPlayerDef.PlayerState.PAUSE);
        }
    }

    /**
     * Stops playing; the model stays, so play can start it again.
     */
    public void release() {
        if (mState != SuperPlayerDef.PlayerState.END) {
            setState(SuperPlayerDef.PlayerState.END);
        }
    }

    /**
     * Stops playing and forgets the model.
     */
    public void resetPlayer() {
        release();
        mModel = null;
        mTitleView.setText("");
        updateControls();
    }

    private void setState(final SuperPlayerDef.PlayerState state) {
        mState = state;
        final int change = ++mStateChanges;
        updateControls();
        final String url = mModel != null ? mModel.url : null;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A later change of state makes this report stale.
                if (mPlayCallback == null || change != mStateChanges) {
                    return;
                }
                if (state == SuperPlayerDef.PlayerState.PLAYING) {
                    mPlayCallback.onPlayBegin(url);
                } else if (state == SuperPlayerDef.PlayerState.PAUSE) {
                    mPlayCallback.onPlayPause();
                } else {
                    mPlayCallback.onPlayStop();
                }
            }
        });
    }

    private void updateControls() {
        boolean fullScreen = mMode == SuperPlayerDef.PlayerMode.FULLSCREEN;
        mTopBar.setVisibility(fullScreen || mWindowShowTop ? VISIBLE : GONE);
        mFullScreenView.setText(fullScreen ? "退出全屏" : "全屏");
        mPlayPauseView.setText(mState == SuperPlayerDef.PlayerState.PLAYING ? "暂停" : "播放");
    }

    private TextView newText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
