package com.brilator.benben.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares web pages to WeChat through the WeChat SDK.
 */
public class WXHelper {

    /**
     * The app's WeChat app id (the same placeholder PaymentActivity registers).
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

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
     * Shares a link card; scene 0 = a friend (session), 1 = moments (timeline). The card goes
     * without a thumbnail (thumbUrl is not fetched).
     */
    public void sendWebMessage(Context context, String title, String description, String thumbUrl, String webUrl, int scene) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, false);
        api.registerApp(APP_ID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
