// Stand-in for EasyPopup (com.zyyoona7.popup.EasyPopup): a builder-style wrapper of PopupWindow with a dimmed background.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * setContentView inflates the layout, apply() makes the PopupWindow. While it shows, the window
 * behind it is darkened by the dim value when dimming is on.
 */
public class EasyPopup {

    private View mContentView;
    private PopupWindow mPopupWindow;
    private int mAnimationStyle;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable = true;
    private boolean mBackgroundDimEnable;
    private float mDimValue = 0.7f;
    private ViewGroup mDimView;
    private ColorDrawable mDim;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
        return this;
    }

    public EasyPopup setWidth(int width) {
        mWidth = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        mHeight = height;
        return this;
    }

    /** true: the popup takes focus and a touch outside closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean backgroundDimEnable) {
        mBackgroundDimEnable = backgroundDimEnable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        mDimValue = dimValue;
        return this;
    }

    public EasyPopup apply() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        mPopupWindow.setAnimationStyle(mAnimationStyle);
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(this::clearDim);
        return this;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mBackgroundDimEnable && mDim == null) {
            mDimView = (ViewGroup) parent.getRootView();
            mDim = new ColorDrawable(Color.BLACK);
            mDim.setBounds(0, 0, mDimView.getWidth(), mDimView.getHeight());
            mDim.setAlpha((int) (255 * mDimValue));
            mDimView.getOverlay().add(mDim);
        }
        // apply() must come first here, since the window is only made there, whereas EasyPopup
        // builds the window itself when a show call comes before apply().
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private void clearDim() {
        if (mDim != null) {
            mDimView.getOverlay().remove(mDim);
            mDim = null;
        }
    }
}
