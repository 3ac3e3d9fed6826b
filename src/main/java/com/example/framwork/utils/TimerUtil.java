/*
 * Runs countdowns that write their remaining time into one TextView. timers gives a 60-second
 * verification-code button that is disabled while it counts. halfHourTimers counts down from the
 * static millisInFuture, shows mm:ss and calls an optional finish callback. Both register the
 * timer so that it is cancelled when the view leaves the window.
 */
package com.example.framwork.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * 验证码按钮 60 秒倒计时；支付剩余时间倒计时
 */
public class TimerUtil {
    private static final long CODE_MILLIS = 60 * 1000L;
    private static final long INTERVAL = 1000L;

    /**
     * halfHourTimers 倒计时的时长（毫秒）
     */
    public static long millisInFuture;

    /**
     * The one view every countdown from this instance writes to; it is also the view whose
     * detachment cancels them.
     */
    private final TextView mTextView;
    private OnTimeFinishCallback mOnTimeFinishCallback;

    public TimerUtil(TextView textView) {
        this.mTextView = textView;
    }

    public void setOnTimeFinishCallback(OnTimeFinishCallback onTimeFinishCallback) {
        this.mOnTimeFinishCallback = onTimeFinishCallback;
    }

    /**
     * 60 秒倒计时：期间按钮不可点击并显示 "n s"，结束后恢复原文字并可点击
     */
    public void timers() {
        // Keeps the button's text so it can be put back when the countdown ends.
        final CharSequence originalText = mTextView.getText();
        mTextView.setEnabled(false);
        cancelOnDetach(new CountDownTimer(CODE_MILLIS, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: the first tick arrives with about 59,9xx ms left, which rounds up to
                // "60s".
                mTextView.setText(toSeconds(millisUntilFinished) + "s");
            }

            @Override
            public void onFinish() {
                mTextView.setText(originalText);
                mTextView.setEnabled(true);
            }
        }.start());
    }

    /**
     * 按 millisInFuture 倒计时，显示剩余的 mm:ss，结束时回调 OnTimeFinishCallback
     */
    public void halfHourTimers() {
        // Reads the static millisInFuture at call time, so it must be set first, and the value is
        // shared by every instance. Example: 1,800,000 ms shows "30:00" on the first tick.
        cancelOnDetach(new CountDownTimer(millisInFuture, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextView.setText(StringUtils.timeToString((int) toSeconds(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                if (mOnTimeFinishCallback != null) {
                    mOnTimeFinishCallback.onFinish();
                }
            }
        }.start());
    }

    /**
     * Stops the countdown when its text view leaves the window, as it does when the page is destroyed.
     */
    private void cancelOnDetach(final CountDownTimer timer) {
        mTextView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancelling stops further ticks, and the listener then removes itself so it does
                // not keep a reference to the timer.
                timer.cancel();
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }

    private static long toSeconds(long millis) {
        // Rounds up to whole seconds, so 59,001 ms gives 60 and 1 ms gives 1. The display does not
        // show 0 before onFinish runs.
        return (millis + 999) / 1000;
    }

    public interface OnTimeFinishCallback {
        void onFinish();
    }
}
