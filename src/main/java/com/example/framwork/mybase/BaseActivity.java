/*
 * Base screen for data-bound activities that pairs each screen with a presenter and one shared
 * loading dialog. onCreate builds the presenter from setPresenter, registers it on the lifecycle
 * and gives it this activity as view and context. It then inflates onLayoutId through data binding
 * and pads the root below the status bar unless cancelView returns true. Finally it runs
 * onInitView, onEvent and the presenter's onLoadData, in that order. The show, change and dismiss
 * dialog methods all work on a single LoadingDialog, built the first time a show method runs and
 * kept in loadingDialog.
 */
package com.example.framwork.mybase;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BarUtils;
import com.example.framwork.R;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity <P extends BasePresenter, B extends ViewDataBinding>  extends QuickActivity
        implements BaseView {
    public final String TAG = getClass().getSimpleName();
    /**
     * Presenter层
     */
    protected P mPresenter;
    protected B mBinding;
    protected float scrollHeight;


    protected LoadingDialog loadingDialog;


    /**
     * on创造
     *
     * @param savedInstanceState 保存实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created first because every later step in onCreate goes through it, up
        // to the onLoadData call at the end.
        mPresenter = setPresenter();
        getLifecycle().addObserver(mPresenter);
        mPresenter.setBaseView(this);
        mPresenter.setContext(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Data binding sets the content view here, so the layout comes from onLayoutId rather than
        // getContentViewLayoutID. mBinding is null until this line, so nothing earlier in onCreate
        // may touch it.
        mBinding = DataBindingUtil.setContentView(this, onLayoutId());
        if (!cancelView()) {
            setViewHeight();
        }

        // Views and padding exist only from this point, so view setup and event wiring run before
        // the presenter is asked for data.
        onInitView();
        onEvent();
        mPresenter.onLoadData();
    }

    /**
     * 是否取消为根布局设置状态栏高度的顶部内边距
     *
     * @return {@code boolean}
     */
    public boolean cancelView() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }


    @Override
    protected void initViewsAndEvents() {
        
    }




    /**
     * on布局id
     * @return {@code int}
     */
    protected abstract int onLayoutId();

    /**
     * 创建Presenter
     * @return {@link P}
     */
    public abstract P setPresenter();

    /**
     * 初始化视图
     */
    protected abstract void onInitView();

    /**
     * 设置事件
     */
    protected abstract void onEvent();







    /**
     * 释放内存
     */
    @Override
    public void release() {

    }


    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * 显示加载框
     *
     * @param desc 提示文字
     */
    @Override
    public void showLoadingDialog(String desc) {
        // If the dialog is already open, this call returns without changing its text or its cancel
        // mode.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null) {
            // One dialog per activity, reused across calls. Cancelable is set again on each
            // show.
            loadingDialog = new LoadingDialog(this);
        }
        // Null or empty text falls back to the please_wait string resource.
        if (TextUtils.isEmpty(desc)) {
            loadingDialog.setContent(getResources().getString(R.string.please_wait));
        } else {
            loadingDialog.setContent(desc);
        }
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * 显示不可取消的加载框
     *
     * @param desc 提示文字
     */
    @Override
    public void showNotCancelLoadingDialog(String desc) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (TextUtils.isEmpty(desc)) {
            loadingDialog.setContent(getResources().getString(R.string.please_wait));
        } else {
            loadingDialog.setContent(desc);
        }
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void changeFailureDialog(String str) {
        // Both change methods only forward to a dialog built by an earlier show call, and do
        // nothing before one exists.
        if (loadingDialog != null) {
            loadingDialog.failure(str);
        }
    }

    @Override
    public void changeSuccessfulDialog(String str) {
        if (loadingDialog != null) {
            loadingDialog.stop(str);
        }
    }

    /**
     * 关闭Loading
     */
    @Override
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * 让字体不受系统字体影响
     * @return 使用默认配置的资源
     */
    @Override
    public Resources getResources() {
        // Each call resets the shared Resources to a default Configuration, so settings such as
        // font scale go back to 1 whatever the system uses. Every lookup pays for this update,
        // including the please_wait text read by the dialog methods.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 忽略屏幕方向的修改
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
      
    }

    @Override
    protected boolean isSetContentView() {
        return false;
    }

    /**
     * The top padding equals the status bar height, which keeps the content clear of the bar made
     * immersive in onCreate. setPadding sets all four sides, so any padding the root had on the
     * other sides becomes 0.
     */
    public void setViewHeight(){
        mBinding.getRoot().setPadding(0, BarUtils.getStatusBarHeight(),0,0);
    }
    /**
     * Same padding rule as above, applied to any view the subclass passes in instead of the
     * binding root.
     */
    public void setViewHeight(View view){
        view.setPadding(0, BarUtils.getStatusBarHeight(),0,0);
    }
}
