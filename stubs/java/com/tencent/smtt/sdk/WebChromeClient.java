// Stand-in for Tencent TBS X5 (com.tencent.smtt.sdk.WebChromeClient): progress, title and geolocation callbacks, fed by the system WebView.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /**
     * Leaves the prompt unanswered unless the override invokes the callback.
     */
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
    }
}
