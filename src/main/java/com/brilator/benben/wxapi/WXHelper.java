package com.brilator.benben.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares web pages to WeChat through the WeChat SDK.
 */
public class WXHelper {

    /**
     * The app's WeChat app id (the same placeholder PaymentActivity registers).
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * WeChat refuses thumbnails of 32 KB or more.
     */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    private static final int THUMB_SIZE = 150;

    private static WXHelper sInstance;

    private WXHelper() {
    }

    public static WXHelper shareInstance() {
        if (sInstance == null) {
            synchronized (WXHelper.class) {
                if (sInstance == null) {
                    sInstance = new WXHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Shares a link card; scene 0 = a friend (session), 1 = moments (timeline). The thumbnail is
     * fetched from thumbUrl first; without it the card goes without a picture.
     */
    public void sendWebMessage(Context context, String title, String description, String thumbUrl, String webUrl, int scene) {
        final Context appContext = context.getApplicationContext();
        final IWXAPI api = WXAPIFactory.createWXAPI(appContext, APP_ID, false);
        api.registerApp(APP_ID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = webUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = description;
                Bitmap thumb = loadThumb(appContext, thumbUrl);
                if (thumb != null) {
                    msg.thumbData = compressThumb(thumb);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                final boolean sent = api.sendReq(req);
                if (!sent) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(appContext, "分享失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    private Bitmap loadThumb(Context context, String thumbUrl) {
        if (TextUtils.isEmpty(thumbUrl)) {
            return null;
        }
        try {
            return Glide.with(context).asBitmap().load(thumbUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * JPEG bytes under 32 KB, lowering the quality step by step.
     */
    private byte[] compressThumb(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() >= THUMB_MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
