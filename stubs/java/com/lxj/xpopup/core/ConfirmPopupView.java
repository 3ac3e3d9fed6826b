// Stand-in for XPopup (com.lxj.xpopup.core.ConfirmPopupView): a centred title/content box with cancel and confirm buttons.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Confirm runs the confirm listener, then closes; cancel runs the cancel listener (if any), then
 * closes. An empty title is not shown; empty button texts keep "取消"/"确定".
 */
public class ConfirmPopupView extends BasePopupView {

    private final CharSequence mTitle;
    private final CharSequence mContent;
    private final CharSequence mCancelText;
    private final CharSequence mConfirmText;
    private final OnConfirmListener mConfirmListener;
    private final OnCancelListener mCancelListener;
    private final boolean mHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        mTitle = title;
        mContent = content;
        mCancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
        mConfirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        mConfirmListener = confirmListener;
        mCancelListener = cancelListener;
        mHideCancel = isHideCancel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        box.setPadding(dp(20), dp(20), dp(20), dp(8));

        TextView title = text(mTitle, 18, Color.parseColor("#333333"));
        title.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        box.addView(title);
        TextView content = text(mContent, 15, Color.parseColor("#666666"));
        content.setPadding(0, dp(12), 0, dp(12));
        box.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = text(mCancelText, 15, Color.parseColor("#999999"));
        cancel.setPadding(dp(16), dp(10), dp(16), dp(10));
        cancel.setVisibility(mHideCancel ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            if (mCancelListener != null) {
                mCancelListener.onCancel();
            }
            dismiss();
        });
        buttons.addView(cancel);
        TextView confirm = text(mConfirmText, 15, Color.parseColor("#29BBAC"));
        confirm.setPadding(dp(16), dp(10), dp(16), dp(10));
        // Confirm always closes the popup here, while XPopup's ConfirmPopupView closes after
        // confirm only when the popup's autoDismiss option is on, which it is by default.
        confirm.setOnClickListener(v -> {
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
            }
            dismiss();
        });
        buttons.addView(confirm);
        box.addView(buttons);
        addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected int getPopupWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    private TextView text(CharSequence text, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
