/*
 * Receives WeChat's answer after the app shares through WeChat. onCreate, and onNewIntent when the
 * activity is already running, pass the intent to the SDK's handleIntent, which calls onReq or
 * onResp. onResp turns the error code into a toast and closes the screen, and onReq closes it at
 * once, so the screen never stays open after handling a call.
 */
package com.brilator.benben.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Screen WeChat opens when it returns from a share: tells the user the outcome and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with WXHelper.APP_ID and false, the SDK's flag for checking the signature.
        api = WXAPIFactory.createWXAPI(this, WXHelper.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response is reported as a share result, whatever its type. Any code other than OK
        // or user cancel, such as denied or send failed, shows the failure toast.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                break;
        }
        finish();
    }
}
