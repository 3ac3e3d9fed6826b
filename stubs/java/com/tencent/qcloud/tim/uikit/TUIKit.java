// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.TUIKit): keeps the app context; logs in and out of the in-memory IM (com.tencent.imsdk.TIMManager).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.signature.GenerateUserSig;

public class TUIKit {
    private static final String MODULE = "ImSdk";
    private static final int ERR_USER_SIG_INVALID = 70003;

    private static Context sAppContext;

    /**
     * Keeps the application context for the kit's views and toasts.
     */
    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /**
     * Logs the user in when the sig is the one made for this id.
     */
    public static void login(String userId, String userSig, final IUIKitCallBack callBack) {
        if (TextUtils.isEmpty(userId) || !TextUtils.equals(userSig, GenerateUserSig.genUserSig(userId))) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(MODULE, ERR_USER_SIG_INVALID, "userSig is invalid");
                }
            });
            return;
        }
        TIMManager.getInstance().login(userId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
            }
        });
    }

    public static void logout(final IUIKitCallBack callBack) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
            }
        });
    }
}
