/*
 * Reads title, url, bar colour, back icon and light mode from the launch extras in getIntentData,
 * which QuickActivity calls before initViewsAndEvents applies them to the layout. A 0 colour or
 * icon keeps what the layout defines, and without a url nothing is loaded.
 */
package com.example.framwork.base;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.framwork.R;

/**
 * The in-app web page opened by BaseGoto.toWebView: a title bar (colour, back icon, title) over
 * a WebView showing the url.
 */
public class WebViewActivity extends QuickActivity {
    /**
     * Keys shared with BaseGoto.toWebView, which writes the extras read in getIntentData.
     */
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_URL = "url";
    static final String EXTRA_TITLE_BAR_COLOR = "titleBarColor";
    static final String EXTRA_BACK_ICON = "backIcon";
    static final String EXTRA_LIGHT_MODE = "lightMode";

    private String title;
    private String url;
    private int titleBarColor;
    private int backIcon;
    private boolean lightMode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fw_web_view;
    }

    @Override
    protected void getIntentData(Intent intent) {
        title = intent.getStringExtra(EXTRA_TITLE);
        url = intent.getStringExtra(EXTRA_URL);
        titleBarColor = intent.getIntExtra(EXTRA_TITLE_BAR_COLOR, 0);
        backIcon = intent.getIntExtra(EXTRA_BACK_ICON, 0);
        lightMode = intent.getBooleanExtra(EXTRA_LIGHT_MODE, false);
    }

    @Override
    protected void initViewsAndEvents() {
        View titleBar = findViewById(R.id.fw_rl_web_title);
        ImageView ivBack = findViewById(R.id.fw_iv_web_back);
        TextView tvTitle = findViewById(R.id.fw_tv_web_title);
        WebView webView = findViewById(R.id.fw_web_view);
        // Resolves the colour resource once and paints both the title bar and the status bar with
        // it.
        if (titleBarColor != 0) {
            int color = ContextCompat.getColor(this, titleBarColor);
            titleBar.setBackgroundColor(color);
            getWindow().setStatusBarColor(color);
        }
        // The light status bar flag, which gives dark icons, exists from API 23; setting it this
        // way replaces every other visibility flag on the decor view.
        if (lightMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (backIcon != 0) {
            ivBack.setImageResource(backIcon);
        }
        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
