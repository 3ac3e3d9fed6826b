/*
 * Hosts a web page in an X5 web view and lets that page drive native features through a JavaScript
 * bridge named android. The URL comes from the starting intent and is loaded with the user's token
 * as a request header. Links on the same host stay in the view, while links to other hosts go to
 * an external app. When the page asks for images, the gallery picker returns them through
 * onActivityResult, and FeedbackPresenter uploads the files one at a time. The collected upload
 * results are then passed back to the page's goImg function as JSON.
 */
package com.brilator.benben.ui.user.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.example.framwork.glide.GlideEngine;
import com.example.framwork.utils.FileUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.ToastUtil;
import com.example.framwork.widget.selectgvimage.UpdatePhotoInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.PosterUtil;
import com.brilator.benben.common.Routes;
import com.brilator.benben.dialog.ShareDialog;
import com.brilator.benben.model.UploadImageBean;
import com.brilator.benben.presenter.client.FeedbackPresenter;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.widget.ProgressX5WebView;
import com.brilator.benben.wxapi.WXHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the upload view for FeedbackPresenter, which reports each finished upload to
 * uploadImageSuccess or uploadImageFailed.
 */
public class WebViewActicity extends BaseActivity implements FeedbackPresenter.IUploadImageView {

    @BindView(R.id.forum_context)
     ProgressX5WebView mWebView;
    private ValueCallback<Uri> mValueCallback;
    private ValueCallback<Uri[]> mFilePathCallback;

    private static final int RESULT_CODE = 10000;
    /**
     * Default page, used only if getIntentData leaves it in place.
     */
    private String webUrl = "file:///android_asset/contacts.html";
    private FeedbackPresenter mUploadPresenter;
    /**
     * paths holds the local files of the current selection in order, and mPath holds their upload
     * results in the same order, so mPath.size() is always the index of the next file to upload.
     */
    private List<LocalMedia> mSelectImg = new ArrayList<>();
    private List<String> paths = new ArrayList<>();
    private List<UploadImageBean> mPath = new ArrayList<>();

    @Override
    protected void getIntentData(Intent intent) {
        // With a non-null intent the url extra always replaces the default, and getStringExtra
        // returns null when the extra is absent, so the asset page is kept only when no intent is
        // given.
        if (intent != null) {
            webUrl = intent.getStringExtra("url");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_x5webview;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected View topView() {
        return mWebView;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // Top padding equal to the status bar height keeps page content below the translucent
        // status bar requested by setStatusBarTrans.
        mWebView.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity), 0, 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);
        mUploadPresenter = new FeedbackPresenter(mActivity, this);
        initWebView();
        initsetting();
        // Page scripts reach MyJavascriptInterface as window.android; for example,
        // android.getImage(3) opens the picker allowing three images.
        mWebView.addJavascriptInterface(new MyJavascriptInterface(this), "android");
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        WebViewActicity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                // The token header goes only with this first request; later same-host navigations
                // through loadUrl(url) in shouldOverrideUrlLoading carry no extra headers.
                map.put("token", AccountManger.getInstance().getUserInfo().user_token);
                mWebView.loadUrl(webUrl, map);

            }
        });


    }

    public class MyJavascriptInterface {
        private Context context;

        public MyJavascriptInterface(Context ctx) {
            context = ctx;
        }

        @JavascriptInterface
        public void back() {
            // Closes the whole activity rather than stepping back in page history, which onKeyDown
            // handles.
            finish();

        }

        @JavascriptInterface
        public void share(String title, String content, String imgurl, String path) {
            toShareDialog(title, content, imgurl, path);
        }

        @JavascriptInterface
        public void payOrder(String totalmoney, String ordercode, long abox) {
            // abox is multiplied by 1000 and sent as text, so abox 5 becomes "5000", while
            // totalmoney and ordercode pass through unchanged.
            Routes.goMembenrPaymet(mActivity, ordercode, totalmoney, String.valueOf(abox * 1000));
        }


        @JavascriptInterface
        public void goAdvert(String title, String path) {
            PosterUtil.getInstance().goUrlPages(mActivity, path, title);
        }

        @JavascriptInterface
        public void goLogin() {
            Routes.goLogin(mActivity);
        }

        @JavascriptInterface
        public void getImage(int maxNum) {
            // Nothing is returned here; the chosen images come back to the page later through
            // goImg, once every upload has finished.
            showImgSele(maxNum);
        }

        @JavascriptInterface
        public void getCopy(String text) {
            // Replaces the clipboard text, then confirms with a toast.
            ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(text);

            ToastUtil.show(mActivity, "复制成功");
        }


    }

    @Override
    public void uploadImageSuccess(List<UploadImageBean> paths) {
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                mPath.add(paths.get(i));
            }
            // upload the selected images one after another, then hand all results to the page
            if (mPath.size() != this.paths.size()) {
                List<String> pas = new ArrayList<>();
                pas.add(this.paths.get(mPath.size()));
                mUploadPresenter.uploadImage(false, pas);
            } else {
                String json = JSON.toJSONString(mPath);
                // The JSON array is placed as the argument of a javascript: URL, so goImg receives
                // it as an array literal.
                mWebView.loadUrl("javascript:goImg(" + json + ")");
            }
        }
    }

    @Override
    public void uploadImageFailed() {
        // Only shows a toast; mPath keeps the results gathered so far, and no further file is sent
        // from here.
        toast("图片上传失败");
    }

    /**
     * Acts only on request code 110, which showImgSele uses, together with RESULT_OK; a cancelled
     * or empty pick leaves the previous lists untouched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 110) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null) {
                return;
            }
            if (selectList.size() == 0) {
                return;
            }
            // A new batch resets both lists, so mPath.size() counts from zero again for this
            // selection.
            paths.clear();
            paths = new ArrayList<>();
            mPath.clear();
            List<UpdatePhotoInfo> newSelectImgVo = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                UpdatePhotoInfo updatePhotoInfo = new UpdatePhotoInfo();
                // A cropped image that was not compressed uses its crop path, and an uncompressed
                // one uses its original path, read through getAndroidQToPath on API 29 only. Any
                // compressed image uses the compressed output.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    updatePhotoInfo.localPath = media.getCutPath();
                } else if (!media.isCompressed() && !(media.isCut() && media.isCompressed())) {
                    // 原图
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        updatePhotoInfo.localPath = media.getAndroidQToPath();
                    } else {
                        updatePhotoInfo.localPath = media.getPath();
                    }
                } else {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    updatePhotoInfo.localPath = media.getCompressPath();
                }
                // Size is in whole kilobytes, truncated, so a 900-byte file gives 0 and counts as
                // damaged, while 1536 bytes gives 1. The first such file stops the loop, so only
                // the files before it are uploaded.
                updatePhotoInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, updatePhotoInfo.localPath) / 1024);
                if (updatePhotoInfo.photoSize == 0) {
                    ToastUtil.show(mActivity, "所选图片已损坏");
                    break;
                }
                newSelectImgVo.add(updatePhotoInfo);
                paths.add(updatePhotoInfo.localPath);
            }
            // Only the first file is sent here; uploadImageSuccess sends the rest one by one.
            if (paths.size() > 0) {
                List<String> pas = new ArrayList<>();
                pas.add(paths.get(0));
                mUploadPresenter.uploadImage(pas);
            }
        }
    }

    /**
     * Both share targets send the same fields to WXHelper.sendWebMessage and differ only in the
     * last argument: 0 from onWXistener and 1 from onWxCircleListener.
     */
    private void toShareDialog(String title, String content, String imgurl, String path) {
        ShareDialog shareDialog = new ShareDialog(mActivity);
        shareDialog.setClickListener(new ShareDialog.ShareDialogListener() {
            @Override
            public void onWXistener() {
                WXHelper.shareInstance().sendWebMessage(WebViewActicity.this, title, content, imgurl, path, 0);
            }

            @Override
            public void onWxCircleListener() {
                WXHelper.shareInstance().sendWebMessage(WebViewActicity.this, title, content, imgurl, path, 1);
            }
        });
        shareDialog.show();
    }

    /**
     * maxNum comes straight from the page, compression is on and cropping is off, and 110 must
     * match the code checked in onActivityResult.
     */
    private void showImgSele(int maxNum) {
        PictureSelector.create(WebViewActicity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)
                .selectionMode(PictureConfig.MULTIPLE)
                .isZoomAnim(true)
                .isCompress(true)
                .isEnableCrop(false)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .scaleEnabled(true)
                .rotateEnabled(true)
                .showCropGrid(false)
                .isDragFrame(true)//拖动最大最小裁剪框
                .isGif(false)
                .minimumCompressSize(100)
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(110);
    }

    /**
     * Opens the picker for exactly one video and returns it under request code 120.
     */
    private void showVideoSele() {
        PictureSelector.create(WebViewActicity.this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxVideoSelectNum(1)
                .minVideoSelectNum(1)
                .previewVideo(true)
                .queryMaxFileSize(40)
                .selectionMode(PictureConfig.SINGLE)
                .isZoomAnim(true)
                .isCompress(true)
                .isEnableCrop(false)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .scaleEnabled(true)
                .rotateEnabled(true)
                .showCropGrid(false)
                .isDragFrame(true)//拖动最大最小裁剪框
                .isGif(false)
                .minimumCompressSize(100)
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(120);
    }

    /**
     * Starts X5 setup through QbSdk with downloads allowed off Wi-Fi, and its callbacks only write
     * log lines. The soft keyboard starts hidden and resizes the window when it appears.
     */
    private void initWebView() {
        WebView.getCrashExtraMessage(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成回调接口，此接口回调并表示已经加载起来了x5，有可能特殊情况下x5内核加载失败，切换到系统内核。
                LogUtils.d("开启TBS===X5加速成功");
            }

            @Override
            public void onCoreInitFinished() {
                LogUtils.d("开启TBS===X5加速失败");
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }

    private void initsetting() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启javascript
        webSettings.setJavaScriptEnabled(true);
        //设置是否支持密码保存
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(false);
        // 放在开始页面,保证图片显示
        webSettings.setLoadsImagesAutomatically(true);
        //设置是否允许多窗口，使用setSupportMultipleWindows(true)需要实现WebChromeClient.onCreateWindow(WebView, boolean, boolean, Message)
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLightTouchEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        //设置是否显示缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        //控制布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 开启DOM storage API功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // 打开地理定位
        webSettings.setGeolocationEnabled(true);
        //可以使用广角
        webSettings.setUseWideViewPort(true);
        // 允许JavaScript打开新页面
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        webSettings.setAppCacheEnabled(true);

        if (mWebView != null) {
            mWebView.setWebViewClient(new WebViewClient() {
                // Returning true for every URL means the view never loads anything on its own.
                // Same-host links are loaded again explicitly, and others go to whatever app
                // handles ACTION_VIEW, with a log line if no app does.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Only the opened page's own site stays here, where the JS bridge is;
                    // other sites go to the browser.
                    if (isPageHost(url)) {
                        view.loadUrl(url);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            LogUtils.e("no app opens " + url);
                        }
                    }
                    return true;
                }
            });
        }

        mWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Location access is granted only to the host the opened page came from, and the
                // third argument, false, keeps the grant from being remembered.
                callback.invoke(origin, isPageHost(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });


    }

    /**
     * Compares hosts as exact strings: two https pages on the same host match, but a file URL has
     * no host, so with the asset page every link and location request fails the check.
     */
    private boolean isPageHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(webUrl).getHost());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first and falls through to the activity's default
        // handling only when there is no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's pause and resume to the web view so the page follows the
        // screen's lifecycle.
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

}
