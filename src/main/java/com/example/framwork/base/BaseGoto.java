package com.example.framwork.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

/**
 * Static screen launchers; the app's Routes extends it with its own.
 */
public class BaseGoto {

    /**
     * Opens url in the in-app web page, titled title, with a bar of titleBarColor and the backIcon;
     * lightMode gives the status bar dark icons (for a light bar).
     */
    public static void toWebView(Context context, String title, String url, @ColorRes int titleBarColor,
                                 @DrawableRes int backIcon, boolean lightMode) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_TITLE_BAR_COLOR, titleBarColor);
        intent.putExtra(WebViewActivity.EXTRA_BACK_ICON, backIcon);
        intent.putExtra(WebViewActivity.EXTRA_LIGHT_MODE, lightMode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
