// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView): a popup view shown in a Dialog on its activity.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The popup's layout (getImplLayoutId) is inflated into this view on the first show, followed by
 * onCreate; every show then calls onShow and every dismissal onDismiss. Back and outside touches
 * close it only as the builder allowed. With an anchor (atView) it opens below the anchor, its
 * right edge on the anchor's right edge.
 */
public class BasePopupView extends FrameLayout {

    /** Settings from XPopup.Builder. */
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput;
    public boolean enableDrag = true;
    public View atView;

    private Dialog mDialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the popup's content; 0 when the subclass builds it in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Where the window sits when there is no anchor. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Window width when there is no anchor. */
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BasePopupView show() {
        if (mDialog == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(this);
            mDialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            mDialog.setCancelable(dismissOnBackPressed || dismissOnTouchOutside);
            if (!dismissOnBackPressed) {
                mDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            }
            mDialog.setOnDismissListener(dialog -> onDismiss());
            Window window = mDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(hasShadowBg ? 0.5f : 0f);
            if (autoOpenSoftInput) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        if (mDialog.isShowing()) {
            return this;
        }
        Window window = mDialog.getWindow();
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP | Gravity.END;
            lp.x = getResources().getDisplayMetrics().widthPixels - location[0] - atView.getWidth();
            lp.y = location[1] + atView.getHeight();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } else {
            window.setGravity(getPopupGravity());
            window.setLayout(getPopupWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
