package com.brilator.benben.common;

import android.app.Activity;
import android.app.Dialog;

import com.brilator.benben.model.UserInfo;

/**
 * Per-screen helper of BaseActivity / BaseFragment: keeps the screen's Activity and the current
 * user (null when logged out), and owns the screen's dialog so it can be closed before the window
 * goes away.
 */
public class BaseHelperClass {

    private Activity mActivity;
    private UserInfo userInfo;
    private Dialog mDialog;

    public BaseHelperClass(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * null after logout.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
