/*
 * Window-level status bar operations: a solid colour from a resource, dark or light icons, and a
 * transparent bar with content laid out beneath it. It also reads the bar's pixel height from the
 * system dimension resource, which StatusBarUtil uses to offset views.
 */
package com.example.framwork.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class StatusBarUtils {

    /**
     * 状态栏设为颜色资源 colorRes 的颜色
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int colorRes) {
        Window window = activity.getWindow();
        // The translucent flag would override the colour. The draws-background flag lets the
        // window paint the bar itself, which setStatusBarColor needs in order to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * dark 为 true 时状态栏图标和文字为深色，否则为浅色
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from API 23, so on earlier versions the icons are
        // left as they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Read-modify-write, so only this one bit changes. With dark false, the bit is cleared and
        // the fullscreen layout flags set elsewhere stay in place.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension by name. An id of 0 means it was not found, and the
        // height is then reported as 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 透明状态栏，内容延伸到状态栏下面；已设置的状态栏图标颜色保持不变
     */
    public static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // With these flags, content starts at the top edge under the bar, so a top view needs its
        // own offset, as setTranslucentForImageViewInFragment applies.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
