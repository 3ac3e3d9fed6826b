/*
 * Receives WeChat's payment result. Responses that are not payments only close the screen. For a
 * payment, the cached details saved before the payment are read, a WxReturnPayResult is posted in
 * every case, and on success kind 1 leads to the result screen plus a PaySuccEvent while kind 2
 * opens the wallet. Failures and cancels get a toast, and the screen always finishes at the end of
 * onResp.
 */
package com.brilator.benben.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.brilator.benben.common.Routes;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.events.PaySuccEvent;
import com.brilator.benben.events.WxReturnPayResult;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;
import com.brilator.benben.ui.user.activity.pay.PaymentActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen WeChat opens with the result of a WeChat payment. The payment in progress was cached by
 * CacheUtil.savePayType: kind 1 (order payment) goes on like a finished payment of
 * PaymentActivity (result screen, PaySuccEvent), kind 2 (wallet recharge) opens the wallet. Every
 * result is also posted as a WxReturnPayResult (status = WeChat's errCode, 0 = paid).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same APP_ID and signature flag as the share entry screen.
        api = WXAPIFactory.createWXAPI(this, WXHelper.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The intent is stored first, so getIntent and the SDK both see the new one.
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A fresh CacheUtil reads the details saved before the payment started; this screen
            // itself receives only WeChat's result.
            CacheUtil cacheUtil = new CacheUtil();
            int kind = cacheUtil.getPayKind();
            String commodityType = cacheUtil.getPayCommodityType();
            String money = cacheUtil.getPayMoney();
            String orderSn = cacheUtil.getPayOrderSn();
            String id = cacheUtil.getPayId();
            // Posted before the errCode is checked, so subscribers also hear about cancels and
            // failures, with the WeChat code as the status.
            EventBus.getDefault().post(new WxReturnPayResult(resp.errCode, commodityType, money, orderSn, id));
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // A kind other than 1 or 2 gets only the event above before the screen closes.
                if (kind == 1) {
                    showPayResult(commodityType, money, orderSn, id);
                    // The success event needs a commodity type, but the result screen opens either
                    // way.
                    if (!TextUtils.isEmpty(commodityType)) {
                        EventBus.getDefault().post(new PaySuccEvent(commodityType, orderSn));
                    }
                } else if (kind == 2) {
                    Routes.goUserWallet(this);
                }
            } else {
                // A user cancel also shows this failure toast.
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    /**
     * Same extras as PaymentActivity gives its result screen, with WeChat as the payment type.
     */
    private void showPayResult(String commodityType, String money, String orderSn, String id) {
        Intent intent = new Intent(this, PayResultActivity.class);
        PayResultActivity.CommodityType type = null;
        // Finds the enum whose toString equals the cached text. No match leaves type null; the
        // loop does not stop at the first match, so a later match wins.
        for (PayResultActivity.CommodityType t : PayResultActivity.CommodityType.values()) {
            if (t.toString().equals(commodityType)) {
                type = t;
            }
        }
        // With no type, the result screen gets only the payment type extra.
        if (type != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CommodityType", type);
            bundle.putString("order_money", money);
            // Course passes its id; BIDDING, Consult and Goods pass the order number; any other
            // type passes only the money.
            if (type == PayResultActivity.CommodityType.Course) {
                bundle.putString("id", id);
            } else if (type == PayResultActivity.CommodityType.BIDDING || type == PayResultActivity.CommodityType.Consult || type == PayResultActivity.CommodityType.Goods) {
                bundle.putString("order_sn", orderSn);
            }
            intent.putExtras(bundle);
        }
        intent.putExtra("paymentType", PaymentActivity.WXPAY);
        startActivity(intent);
    }
}
