/*
 * Shows a web page inside the user area. initViewsAndEvents marks the activity window secure and
 * keeps the screen on, applies the web settings, then loads a login page whose mob parameter comes
 * from the phone value held by CacheUtil. These window flags apply to the whole activity, so
 * onHiddenChanged drops them while this fragment is hidden and restores them when it shows again.
 */
package com.brilator.benben.ui.user.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.widget.ProgressX5WebView;

public class UserEightTrigramsFragment extends BaseFragment {

    @BindView(R.id.web_view)
    ProgressX5WebView mWebView;

    public static UserEightTrigramsFragment getInstance() {
        return new UserEightTrigramsFragment();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_eight_trigrams;
    }


    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        //防止截屏
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        //保持屏幕常亮
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Settings are applied before loadUrl so the first page already runs with JavaScript and
        // DOM storage enabled.
        initsetting();
        String url = "https://app.example/applogin.php?mob=" + new CacheUtil().getPhoneDevice();
        mWebView.loadUrl(url);
        // The client adds no URL rules of its own; the override only returns the default result.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return super.shouldOverrideUrlLoading(view, request);
            }
        });


    }


    /** The flags are this page's: they are cleared while another page of the activity shows. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both flags go in one mask so a single clearFlags or addFlags call switches them
        // together.
        int flags = WindowManager.LayoutParams.FLAG_SECURE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        if (hidden) {
            getActivity().getWindow().clearFlags(flags);
        } else {
            getActivity().getWindow().addFlags(flags);
        }
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    private void initsetting() {
        WebSettings webSettings = mWebView.getSettings();
        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        //表单数据
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLightTouchEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 启用地址定位
        webSettings.setGeolocationEnabled(true);
        //文件访问
        webSettings.setAllowFileAccess(true);

        // Wide viewport plus overview mode lays the page out at its own viewport width and then
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        //大视图 ,要依赖UseWideViewPort方法调用
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The marker is appended to the existing user agent, so the page still receives the
        // standard agent text followed by zydx.
        String ua = webSettings.getUserAgentString();
        webSettings.setUserAgentString(ua + " zydx");
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

    }


}
