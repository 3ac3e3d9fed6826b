/*
 * Base fragment for data-bound pages that adds a presenter, a lazy first load and a shared loading
 * dialog. onCreateView creates the presenter and the binding once and reuses them whenever the
 * view is rebuilt. onActivityCreated and setUserVisibleHint both lead to prepareFetchData. That
 * method runs onInitView, onEvent and the presenter's onLoadData a single time, once the fragment
 * is visible and past onActivityCreated. release drops the binding, presenter and context, and the
 * dialog methods all share one LoadingDialog built the first time it is needed.
 */
package com.example.framwork.mybase;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.example.framwork.R;
import com.example.framwork.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 基础Fragment
 *
 * @param <P> Presenter类型
 * @param <B> 数据绑定类型
 */
public abstract class BaseFragment<P extends BasePresenter, B extends ViewDataBinding> extends Fragment implements BaseView {

    /**
     * isViewInitiated turns true in onActivityCreated, and isDataInitiated turns true after the
     * first load. Neither is set back to false here, so the first-load steps run at most once per
     * instance.
     */
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;
    /**
     * Presenter层
     */
    protected P mPresenter;
    /**
     * 上下文
     */
    protected Context mContext;
    protected B mBinding;
    protected LoadingDialog loadingDialog;
    /**
     * Activity创建完成
     *
     * @param savedInstanceState 保存实例状态
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext is the host activity. It stays null until this callback runs, and again after
        // release.
        mContext = getActivity();
        isViewInitiated = true;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        prepareFetchData();
    }

    /**
     * Visibility may be reported before or after the view exists, so both paths call
     * prepareFetchData and whichever comes last starts the load. For example, a hint of true that
     * arrives before onActivityCreated is skipped because isViewInitiated is still false. The
     * later onActivityCreated call then runs the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter and the binding outlive a destroyed view, so a rebuilt view reuses both
        // instead of creating new ones.
        if (mPresenter == null) {
            mPresenter = setPresenter();
        }
        // onCreateView can run several times for the same fragment, so the observer is removed
        // first to keep the presenter registered only once.
        getLifecycle().removeObserver(mPresenter);
        getLifecycle().addObserver(mPresenter);
        mPresenter.setBaseView(this);
        if (mBinding == null) {
            // attachToParent is false because the returned root is added to the container by the
            // fragment manager, not here.
            mBinding = DataBindingUtil.inflate(inflater, onLayoutId(), container, false);
        }
        return mBinding.getRoot();
    }


    /**
     * 可见且视图已创建时只初始化一次
     */
    public void prepareFetchData() {
        // The load needs all three conditions: the fragment is visible, it is past
        // onActivityCreated, and it has not loaded yet. The flag is set only after OnReadyToEnd
        // returns, so if that call throws, the next call tries the load again.
        if (getUserVisibleHint() && isViewInitiated && !isDataInitiated) {
            OnReadyToEnd();
            isDataInitiated = true;
        }
    }

    /**
     * 渲染数据
     */
    private void OnReadyToEnd() {
        onInitView();
        onEvent();
        mPresenter.onLoadData();

    }

    /**
     * on布局id
     *
     * @return {@code int}
     */
    protected abstract int onLayoutId();

    /**
     * 创建Presenter
     *
     * @return {@link P}
     */
    protected abstract P setPresenter();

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
        // After release, mBinding and mPresenter are null, so a later onCreateView builds both
        // again. isDataInitiated stays true, so the first-load steps do not run a second time.
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
        if (mContext != null) {
            mContext = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the ImmersionBar state that onActivityCreated set up for this fragment.
        ImmersionBar.destroy(this);
    }




    /**
     * fragment显示状态切换时调用
     *
     * @param hidden 是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }



    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /*************************************************BaseView*****************************************************************************/
    /**
     * 显示加载框
     *
     * @param desc 提示文字
     */
    @Override
    public void showLoadingDialog(String desc) {
        // As in the activity, an open dialog keeps its current text and cancel mode.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null) {
            // One dialog per fragment, built on getContext() and reused. Cancelable is set
            // again on each show.
            loadingDialog = new LoadingDialog(getContext());
        }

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
            // getContext() returns null once the fragment is detached, so the dialog should be
            // built only while the fragment is attached.
            loadingDialog = new LoadingDialog(getContext());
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
        // Both change methods only forward to a dialog that has already been built, and do nothing
        // before one exists.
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
}
