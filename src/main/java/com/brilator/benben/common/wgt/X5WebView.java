/*
 * WebView from the com.tencent.smtt.sdk library on which both constructors apply one fixed set of
 * settings through initsetting, so instances built in code and from layouts behave alike. Pages
 * get JavaScript, DOM storage, file access and geolocation, a wide viewport fitted to the screen,
 * no zoom controls and no scroll bars. addJavascriptInterface(Object) exposes a Java object to
 * page scripts under one fixed name.
 */
package com.brilator.benben.common.wgt;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initsetting();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initsetting();
    }

    public void addJavascriptInterface(Object object) {
        // Page scripts reach the object through the global name android.
        addJavascriptInterface(object, "android");
    }

    private void initsetting() {
        WebSettings webSettings = this.getSettings();
        // Standard cache behaviour: cached content is used when valid, otherwise it is loaded from
        // the network.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);

        // 保存form formData
        webSettings.setSaveFormData(true);

        // 禁用密码
        webSettings.setSavePassword(false);

        // 自動載入圖片
        webSettings.setLoadsImagesAutomatically(true);

        //是否允许多窗口
        webSettings.setSupportMultipleWindows(false);

        //是否允许轻触
        webSettings.setLightTouchEnabled(true);

        // Zoom is turned off, so neither pinch zoom nor the on-screen zoom buttons appear.
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        webSettings.setDefaultTextEncodingName("utf-8");
        // SINGLE_COLUMN lays content out in one column.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //支持DOM存储
        webSettings.setDomStorageEnabled(true);

        //允许访问文件
        webSettings.setAllowFileAccess(true);

        //允许地理定位
        webSettings.setGeolocationEnabled(true);

        //自适应
        webSettings.setUseWideViewPort(true);
        //默认的窗口大小是否与webview一样
        webSettings.setLoadWithOverviewMode(true);
        //是否禁用网络图像
        webSettings.setBlockNetworkImage(false);
        //支持自动打开窗体
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        this.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        this.setVerticalScrollBarEnabled(false); //垂直不显示滚动条

    }

}
