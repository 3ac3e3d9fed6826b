// Stand-in for Umeng Share (com.umeng.socialize.UMShareAPI): sign-in answers as when WeChat is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** No platform client exists here, so a sign-in starts and then fails with "not installed". */
public class UMShareAPI {

    /** Action code of getPlatformInfo in the listener callbacks. */
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        mHandler.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_GET_PROFILE, new Throwable("没有安装微信客户端"));
        });
    }
}
