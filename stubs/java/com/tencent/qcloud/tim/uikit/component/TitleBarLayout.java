// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.component.TitleBarLayout): a title bar with a left icon, a title and a right group.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final LinearLayout mLeftGroup;
    private final ImageView mLeftIcon;
    private final TextView mTitle;
    private final LinearLayout mRightGroup;
    private final ImageView mRightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int height = dp(48);
        int pad = dp(12);
        setMinimumHeight(height);

        mLeftGroup = new LinearLayout(context);
        mLeftGroup.setGravity(Gravity.CENTER_VERTICAL);
        mLeftGroup.setPadding(pad, 0, pad, 0);
        mLeftIcon = new ImageView(context);
        mLeftGroup.addView(mLeftIcon, new LayoutParams(dp(24), dp(24)));
        addView(mLeftGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, height));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine(true);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightGroup = new LinearLayout(context);
        mRightGroup.setGravity(Gravity.CENTER_VERTICAL);
        mRightGroup.setPadding(pad, 0, pad, 0);
        mRightIcon = new ImageView(context);
        mRightGroup.addView(mRightIcon, new LayoutParams(dp(24), dp(24)));
        mRightGroup.setVisibility(INVISIBLE);
        addView(mRightGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
    }

    public ImageView getLeftIcon() {
        return mLeftIcon;
    }

    public LinearLayout getRightGroup() {
        return mRightGroup;
    }

    public ImageView getRightIcon() {
        return mRightIcon;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        mLeftGroup.setOnClickListener(listener);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
