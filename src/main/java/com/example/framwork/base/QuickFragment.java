/*
 * Template for pages that split setup into an eager part on each new view and a deferred part on
 * first visibility. lazyLoaded and rootView are reset per view, so a page whose view is destroyed
 * and rebuilt, as in a pager, runs lazyInit again the next time it is first shown. onResume and
 * onHiddenChanged both lead into checkLazyInit, covering pager pages and pages switched by show
 * and hide. The two-button dialog is the one QuickActivity builds, attached to the host activity.
 */
package com.example.framwork.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page. The view is inflated from getContentViewLayoutID; init binds it, registers
 * with EventBus, then calls initPUserInfo and initViewsAndEvents. lazyInit runs once per view, the
 * first time the page is visible (resumed and not hidden; a pager resumes only its current page).
 */
public abstract class QuickFragment extends Fragment {
    protected Activity mActivity;
    private Unbinder unbinder;
    private Dialog quickDialog;
    private View rootView;
    private Bundle savedState;
    private boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; any other context throws a
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here, before onResume, so the views are set up before onResume can trigger
        // lazyInit.
        init(view, savedInstanceState);
    }

    /**
     * Sets the page up on its new view.
     */
    public void init(View view, Bundle savedInstanceState) {
        rootView = view;
        savedState = savedInstanceState;
        // Reset for each new view, so the deferred load runs again on a rebuilt view.
        lazyLoaded = false;
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check keeps a second register from failing when init runs again on a
        // recreated view.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPUserInfo();
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown counts only while resumed; a page shown before it resumes loads in onResume
        // instead.
        if (!hidden && isResumed()) {
            checkLazyInit();
        }
    }

    private void checkLazyInit() {
        // Runs at most once per view, never before a view exists and never while the page is
        // hidden.
        if (!lazyLoaded && rootView != null && !isHidden()) {
            lazyLoaded = true;
            lazyInit(rootView, savedState);
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog, the EventBus registration and the binding all go with the view; rootView is
        // cleared so no lazy load runs against a view that is gone.
        dismissQuickDialog();
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View view, Bundle savedInstanceState);

    /**
     * The first load of the page, after initViewsAndEvents. Callers may pass null arguments.
     */
    public abstract void lazyInit(View view, Bundle savedInstanceState);

    protected void initPUserInfo() {
    }

    protected boolean isUseEventBus() {
        return false;
    }

    protected void loginRefreshView() {
    }

    protected void logoutRefreshView() {
    }

    public void toast(String msg) {
        // Uses the host activity, so it needs onAttach to have run.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The two-button dialog of QuickActivity, shown by this page.
     */
    public void showTwoBtnDialog(String title, String content, String leftBtnText, String rightBtnText,
                                 @ColorRes int leftTextColor, @ColorRes int rightTextColor,
                                 @DrawableRes int leftBtnBg, @DrawableRes int rightBtnBg,
                                 @ColorRes int titleColor, @ColorRes int contentColor, boolean showTitle,
                                 QuickActivity.IDialogListener listener,
                                 DialogInterface.OnDismissListener onDismissListener) {
        dismissQuickDialog();
        // Always cancelable, unlike QuickActivity's overload that takes a cancelable flag.
        quickDialog = QuickActivity.createTwoBtnDialog(mActivity, title, content, leftBtnText, rightBtnText,
                leftTextColor, rightTextColor, leftBtnBg, rightBtnBg, titleColor, contentColor, showTitle, true,
                listener, onDismissListener);
        quickDialog.show();
    }

    /**
     * Closes this page's dialog; nothing happens when it shows none.
     */
    public void dismissQuickDialog() {
        if (quickDialog != null && quickDialog.isShowing()) {
            quickDialog.dismiss();
        }
    }
}
