/*
 * Places a 3dp horizontal ProgressBar inside the web view and drives it from a WebChromeClient
 * wrapper. initProgress builds the bar and installs a wrapper with no inner client. The
 * setWebChromeClient override wraps any client the caller sets, so the bar keeps working after a
 * caller changes the client. The wrapper forwards only progress, title and geolocation prompts to
 * that inner client.
 */
package com.brilator.benben.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.brilator.benben.common.wgt.X5WebView;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * X5WebView with a thin loading bar along its top edge. The bar follows the page's progress and
 * hides when the page has loaded; a chrome client set by the caller still gets its calls.
 */
public class ProgressX5WebView extends X5WebView {

    /**
     * Null until initProgress runs from the constructor, which is why updateProgress checks it.
     */
    private ProgressBar mProgressBar;

    public ProgressX5WebView(Context context) {
        super(context);
        initProgress(context);
    }

    public ProgressX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgress(context);
    }

    private void initProgress(Context context) {
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 100 matches the 0 to 100 range that onProgressChanged reports.
        mProgressBar.setMax(100);
        // 3dp in pixels, cut down to a whole number: density 2.0 gives 6px and density 2.75 gives
        // 8px (from 8.25).
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // Added with no gravity, so the bar sits at the top-left and spans the full width.
        addView(mProgressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Calls super directly so the overridden setter doesn't wrap the wrapper. The bar then
        // moves even if no caller ever sets a client.
        super.setWebChromeClient(new ProgressChromeClient(null));
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Replaces the current wrapper with a new one around the caller's client; passing null
        // leaves a wrapper that only drives the bar.
        super.setWebChromeClient(new ProgressChromeClient(client));
    }

    private void updateProgress(int newProgress) {
        if (mProgressBar == null) {
            return;
        }
        // The bar hides at 100 and appears again at the next value below 100, such as when a new
        // page starts loading.
        if (newProgress >= 100) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            // Sets the visibility only when it actually changes.
            if (mProgressBar.getVisibility() != View.VISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            mProgressBar.setProgress(newProgress);
        }
    }

    /**
     * Moves the bar, then hands each call on to the caller's client.
     */
    private class ProgressChromeClient extends WebChromeClient {
        /**
         * The caller's client, or null. For the three methods below, a non-null client handles the
         * call in place of the base class.
         */
        private final WebChromeClient mClient;

        ProgressChromeClient(WebChromeClient client) {
            this.mClient = client;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar moves before the caller's client sees the progress.
            updateProgress(newProgress);
            if (mClient != null) {
                mClient.onProgressChanged(view, newProgress);
            } else {
                super.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mClient != null) {
                mClient.onReceivedTitle(view, title);
            } else {
                super.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            if (mClient != null) {
                mClient.onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        }
    }
}
