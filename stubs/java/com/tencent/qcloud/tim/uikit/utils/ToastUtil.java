// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.utils.ToastUtil): shows a short toast on the main thread, in the context TUIKit.init kept.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {

    public static void toastShortMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
