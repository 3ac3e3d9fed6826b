// Stand-in for Tencent TBS X5 (com.tencent.smtt.sdk.WebView): a FrameLayout holding an android.webkit.WebView that renders the pages.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

public class WebView extends FrameLayout {
    /**
     * Every page runs in this system WebView. X5 would render with its own core whenever that core
     * is loaded.
     */
    private final android.webkit.WebView mSysWebView;
    private final WebSettings mSettings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSysWebView = new android.webkit.WebView(context);
        addView(mSysWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSettings = new WebSettings(mSysWebView.getSettings());
    }

    /**
     * Extra text the X5 core keeps about its crashes; no X5 core runs here, so there is none.
     */
    public static String getCrashExtraMessage(Context context) {
        return "";
    }

    public WebSettings getSettings() {
        return mSettings;
    }

    /**
     * The X5 extension exists only when the X5 core is loaded; pages run on the system WebView here.
     */
    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }

    public void addJavascriptInterface(Object object, String name) {
        mSysWebView.addJavascriptInterface(object, name);
    }

    public void loadUrl(String url) {
        mSysWebView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        mSysWebView.loadUrl(url, additionalHttpHeaders);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        mSysWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public boolean canGoBack() {
        return mSysWebView.canGoBack();
    }

    public void goBack() {
        mSysWebView.goBack();
    }

    public void onResume() {
        mSysWebView.onResume();
    }

    public void onPause() {
        mSysWebView.onPause();
    }

    public void destroy() {
        removeView(mSysWebView);
        mSysWebView.destroy();
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        super.setHorizontalScrollBarEnabled(enabled);
        if (mSysWebView != null) {
            mSysWebView.setHorizontalScrollBarEnabled(enabled);
        }
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        super.setVerticalScrollBarEnabled(enabled);
        if (mSysWebView != null) {
            mSysWebView.setVerticalScrollBarEnabled(enabled);
        }
    }

    /**
     * Hands the system WebView's page events on to the X5 client, with this view as the WebView.
     */
    public void setWebViewClient(final WebViewClient client) {
        if (client == null) {
            mSysWebView.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        // Only the two shouldOverrideUrlLoading forms, onPageStarted and onPageFinished reach the
        // X5 client. Any other page event of the system WebView, such as a load error, keeps the
        // default handling and is never seen by the client, unlike X5, which forwards those too.
        mSysWebView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, final android.webkit.WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(WebView.this, new WebResourceRequest() {
                    @Override
                    public Uri getUrl() {
                        return request.getUrl();
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }
        });
    }

    /**
     * Hands the system WebView's progress, title and geolocation prompts on to the X5 client.
     */
    public void setWebChromeClient(final WebChromeClient client) {
        if (client == null) {
            mSysWebView.setWebChromeClient(null);
            return;
        }
        // Only progress, title and geolocation prompts reach the X5 client. Other chrome events of
        // the system WebView, such as JavaScript alerts, keep the default handling, unlike X5,
        // which hands them to its WebChromeClient.
        mSysWebView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(WebView.this, title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, final android.webkit.GeolocationPermissions.Callback callback) {
                client.onGeolocationPermissionsShowPrompt(origin, new GeolocationPermissionsCallback() {
                    @Override
                    public void invoke(String origin, boolean allow, boolean retain) {
                        callback.invoke(origin, allow, retain);
                    }
                });
            }
        });
    }
}
