// Stand-in for Tencent TBS X5 (com.tencent.smtt.sdk.QbSdk): environment set-up; no X5 core is loaded, pages run on the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {
    private static boolean sDownloadWithoutWifi;

    public interface PreInitCallback {
        void onCoreInitFinished();

        /**
         * @param isX5 true when the X5 core was loaded, false when the system WebView is used
         */
        void onViewInitFinished(boolean isX5);
    }

    /**
     * Whether the X5 core may be downloaded off Wi-Fi; no core is downloaded here.
     */
    public static void setDownloadWithoutWifi(boolean enabled) {
        sDownloadWithoutWifi = enabled;
    }

    /**
     * Reports on the main thread that initialisation finished with the system WebView (no X5 core).
     */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCoreInitFinished();
                    callback.onViewInitFinished(false);
                }
            }
        });
    }
}
