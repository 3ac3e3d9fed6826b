/*
 * Shows a course introduction by rendering an HTML string in an X5-based web view.
 * initViewsAndEvents first takes the content from the "body" argument, then sets video playback
 * options when the X5 extension is available. It then runs window and engine setup in initWebView
 * and configures the view in initsetting. The markup is loaded last, so the settings and the
 * link-handling client are already in place when it renders.
 */
package com.brilator.benben.ui.user.fragment.university;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brilator.benben.R;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.widget.ProgressX5WebView;

/**
 * Description:课程介绍
 */
public class CourseDetailsFragment extends BaseFragment {

    @BindView(R.id.forum_context)
    ProgressX5WebView mWebView;
    /**
     * Default content, replaced by the constructor argument and again by the "body" argument
     * whenever arguments are present.
     */
    private String webUrl="http://www.baidu.com";

    /**
     * Only webUrl is kept; classType is not stored. No arguments are set here, so this value lasts
     * only while this instance lives, and a system-recreated fragment starts from the no-argument
     * constructor.
     */
    public CourseDetailsFragment(String webUrl, int classType) {
        this.webUrl = webUrl;
    }

    public CourseDetailsFragment() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_course_details;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Arguments take priority over the constructor value; a Bundle without a "body" key makes
        // getString return null here.
        if (getArguments() != null) {
            webUrl = getArguments().getString("body");
        }
        // Video options apply only when the extension object is non-null; otherwise this block is
        // skipped and playback keeps the engine's defaults.
        if (mWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
        initWebView();
        initsetting();
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // webUrl is passed as the page content rather than as an address: it is rendered
                // as HTML markup, and with a null base URL, relative links in it have no site to
                // resolve against.
                mWebView.loadDataWithBaseURL(null, webUrl, "text/html", "utf-8", null);
            }
        });
    }

    /**
     * 初始化 webview 用于加载本地网址和网络网址
     **/
    private void initWebView() {

        WebView.getCrashExtraMessage(getActivity());
        // These calls change the host activity's window, so the translucent format and the hidden,
        // resizing soft keyboard affect the whole screen, not just this fragment.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        QbSdk.setDownloadWithoutWifi(true);//非wifi条件下允许下载X5内核

        // Both callbacks only write log lines and change no state, so nothing here waits for
        // engine initialisation to finish.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                LogUtils.d("开启TBS===X5加速成功");
            }

            @Override
            public void onCoreInitFinished() {
                LogUtils.d("开启TBS===X5加速失败");

            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getActivity(), cb);
    }

    /**
     * Applies the cache, script, storage, zoom, layout and text options to this view's
     * WebSettings, then installs the client that handles link clicks.
     */
    private void initsetting() {
        WebSettings mWebSetting = mWebView.getSettings();
        mWebSetting.setCacheMode(WebSettings.LOAD_DEFAULT);   //设置缓存模式
        mWebSetting.setJavaScriptEnabled(true); //设置支持javascript脚本
        mWebSetting.setSaveFormData(true);//保存表单数据
        mWebSetting.setSavePassword(false);//不保存密码
        mWebSetting.setLoadsImagesAutomatically(true); //支持自动加载图片
        mWebSetting.setSupportMultipleWindows(false);  //false截断任何弹出窗口
        mWebSetting.setLightTouchEnabled(true);  //设置辅助模拟用户操作的
        //缩放操作
        mWebSetting.setBuiltInZoomControls(false);  //设置原始缩放，此项设置为false，则不能使用缩放功能
        mWebSetting.setDisplayZoomControls(false);   //隐藏webview缩放按钮
        mWebSetting.setDefaultTextEncodingName("utf-8"); //设置编码格式
        mWebSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        mWebSetting.setDomStorageEnabled(true);
        mWebSetting.setAllowFileAccess(true); //设置可以访问文件
        mWebSetting.setGeolocationEnabled(true);
        mWebSetting.setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //其他细节操作
        mWebSetting.setBlockNetworkImage(false); //是否阻止网络图像
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);   //是否允许JS弹出窗口
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        mWebSetting.setTextSize(WebSettings.TextSize.LARGEST);//设置文本大小值
        mWebSetting.setTextZoom(200);//设置文本缩放倍数
        mWebSetting.setAppCacheEnabled(true);  //开启Application Cache功能

        if (mWebView != null) {
            // Each clicked link is loaded again in this same view, and returning true marks the
            // navigation as handled, so the page never leaves the view.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    webView.loadUrl(s);
                    return true;
                }
            });
        }
    }

    /**
     * Left empty because all setup happens eagerly in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

}
