/*
 * Status bar helpers for activities. One method forwards to StatusBarUtils to switch the icons
 * between dark and light. The other turns the bar into a see-through black tint over content drawn
 * beneath it, then pushes one view down by the bar's height so the bar does not cover it.
 */
package com.example.framwork.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.framwork.R;

public class StatusBarUtil {
    /**
     * 状态栏深色图标和文字（浅色模式）
     */
    public static void setLightMode(Activity activity) {
        setAndroidNativeLightStatusBar(activity, true);
    }

    /**
     * dark 为 true 时状态栏图标和文字为深色，否则为浅色
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        StatusBarUtils.setAndroidNativeLightStatusBar(activity, dark);
    }

    /**
     * 页面顶部是图片等内容时使用：状态栏透明（statusBarAlpha 为黑色遮罩的透明度 0~255），
     * 内容延伸到状态栏下，needOffsetView 下移一个状态栏高度（只下移一次）
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Example: statusBarAlpha 0 gives a fully transparent bar, 255 gives opaque black, and 128
        // gives roughly a half-dark tint.
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        View decor = window.getDecorView();
        // ORs in the layout flags so flags already set, such as the light-status-bar flag, stay in
        // place.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView != null) {
            // The tag marks the view as already offset, so repeated calls add the margin only
            // once. With a 72 px bar and a 16 px top margin, the first call gives 88 and later
            // calls leave it at 88.
            Object haveSetOffset = needOffsetView.getTag(R.id.fw_status_bar_offset);
            if (haveSetOffset != null && (Boolean) haveSetOffset) {
                return;
            }
            ViewGroup.LayoutParams params = needOffsetView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
                layoutParams.topMargin += StatusBarUtils.getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(layoutParams);
            }
            // The tag is set even when the view's params have no margins, so such a view is never
            // offset by a later call either.
            needOffsetView.setTag(R.id.fw_status_bar_offset, true);
        }
    }
}
