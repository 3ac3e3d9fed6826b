package com.brilator.benben.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilator.benben.app.AppApplication;

/**
 * Small preference cache of the app: the phone of this device's last login, the first-launch
 * (guide) state, a pending advertisement link, and the pending WeChat payment. It keeps its own
 * preferences file, so clearing the framework's SPUtils store does not touch it.
 */
public class CacheUtil {

    private static final String FILE_NAME = "app_cache_util";

    private static final String KEY_PHONE_DEVICE = "phone_device";
    private static final String KEY_USER_STATUS = "user_status";
    private static final String KEY_ADVERTISEMENT = "advertisement";
    private static final String KEY_PAY_KIND = "pay_kind";
    private static final String KEY_PAY_COMMODITY_TYPE = "pay_commodity_type";
    private static final String KEY_PAY_MONEY = "pay_money";
    private static final String KEY_PAY_ORDER_SN = "pay_order_sn";
    private static final String KEY_PAY_ID = "pay_id";

    private final SharedPreferences sp;

    public CacheUtil() {
        sp = AppApplication.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 登录手机号
     */
    public void savePhoneDevice(String phone) {
        sp.edit().putString(KEY_PHONE_DEVICE, phone).apply();
    }

    /**
     * "" when no login has been recorded.
     */
    public String getPhoneDevice() {
        return sp.getString(KEY_PHONE_DEVICE, "");
    }

    /**
     * 1 once the guide has been seen.
     */
    public void saveUserStatus(int status) {
        sp.edit().putInt(KEY_USER_STATUS, status).apply();
    }

    /**
     * -1 while nothing is recorded (first launch).
     */
    public int getUserStatus() {
        return sp.getInt(KEY_USER_STATUS, -1);
    }

    /**
     * Link of a tapped advertisement, to open after login; "" clears it.
     */
    public void saveAdvertisement(String url) {
        sp.edit().putString(KEY_ADVERTISEMENT, url).apply();
    }

    /**
     * Remembers the WeChat payment in progress for the WeChat pay callback: kind 1 = order payment
     * (commodity type, amount, order number, id), kind 2 = wallet recharge.
     */
    public void savePayType(int kind, String commodityType, String money, String orderSn, String id) {
        sp.edit()
                .putInt(KEY_PAY_KIND, kind)
                .putString(KEY_PAY_COMMODITY_TYPE, commodityType)
                .putString(KEY_PAY_MONEY, money)
                .putString(KEY_PAY_ORDER_SN, orderSn)
                .putString(KEY_PAY_ID, id)
                .apply();
    }

    public int getPayKind() {
        return sp.getInt(KEY_PAY_KIND, 0);
    }

    public String getPayCommodityType() {
        return sp.getString(KEY_PAY_COMMODITY_TYPE, "");
    }

    public String getPayMoney() {
        return sp.getString(KEY_PAY_MONEY, "");
    }

    public String getPayOrderSn() {
        return sp.getString(KEY_PAY_ORDER_SN, "");
    }

    public String getPayId() {
        return sp.getString(KEY_PAY_ID, "");
    }
}
