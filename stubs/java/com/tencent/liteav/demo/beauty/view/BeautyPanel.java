// Stand-in for Tencent LiteAV demo BeautyPanel (com.tencent.liteav.demo.beauty.view.BeautyPanel): a panel with a beauty level bar and a close button.
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.beauty.TXBeautyManager;

public class BeautyPanel extends LinearLayout {

    public interface OnBeautyListener {
        /**
         * @return true when the listener has handled the close itself
         */
        boolean onClose();
    }

    private TXBeautyManager mBeautyManager;
    private OnBeautyListener mListener;

    public BeautyPanel(Context context) {
        this(context, null);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xCC000000);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);

        TextView label = new TextView(context);
        label.setText("美颜");
        label.setTextColor(Color.WHITE);
        addView(label);

        // This stub offers a single bar for the beauty level, from 0 to 9, unlike the real panel,
        // which also offers other beauty and filter settings.
        SeekBar level = new SeekBar(context);
        level.setMax(9);
        level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mBeautyManager != null) {
                    mBeautyManager.setBeautyLevel(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(level, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null || !mListener.onClose()) {
                    setVisibility(GONE);
                }
            }
        });
        addView(close);
    }

    public void setBeautyManager(TXBeautyManager beautyManager) {
        mBeautyManager = beautyManager;
    }

    public void setOnBeautyListener(OnBeautyListener listener) {
        mListener = listener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
