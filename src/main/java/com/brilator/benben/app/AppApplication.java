package com.brilator.benben.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.example.framwork.mvp.CustomRequest;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.brilator.benben.listener.FilterExecuteListener;

/**
 * The application: keeps the app context for the static helpers, registers the -202 filter with
 * the request layer and starts the libraries the screens use.
 */
public class AppApplication extends Application {
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Utils.init(this);
        // 账号在其它设备登录 (-202) is handled by the app's filter for every response.
        CustomRequest.setFilterExecuteListener(new FilterExecuteListener());
        // 即时通讯
        TUIKit.init(this);
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * The local file of a picked photo or video: the crop if it was cropped but not compressed,
     * the compressed file when there is one, otherwise the original (on Android Q its copy in the
     * app's storage when the original is a content uri).
     */
    public static String selectPhotoShow(Context context, LocalMedia media) {
        String path;
        if (media.isCut() && !media.isCompressed()) {
            path = media.getCutPath();
        } else if (media.isCompressed()) {
            path = media.getCompressPath();
        } else {
            path = media.getPath();
            if (path != null && path.startsWith("content://") && !TextUtils.isEmpty(media.getAndroidQToPath())) {
                path = media.getAndroidQToPath();
            }
        }
        return path;
    }
}
