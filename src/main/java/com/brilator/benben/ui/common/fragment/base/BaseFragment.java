/*
 * Base fragment that keeps a cached copy of the signed-in user and updates it from event bus
 * messages. initPUserInfo reads the user from AccountManger and hands it to a BaseHelperClass.
 * onEventMainThread later re-reads or clears that same userInfo, pushes it to the helper and then
 * calls the login or logout view hook. isLogin and getUserId read only the cached userInfo, so
 * they reflect the last init or event rather than the live account. The openActivity overloads
 * start screens with SINGLE_TOP and do nothing while the host activity is finishing.
 */
package com.brilator.benben.ui.common.fragment.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.framwork.base.QuickActivity;
import com.example.framwork.base.QuickFragment;
import com.brilator.benben.R;
import com.brilator.benben.app.AppApplication;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.BaseHelperClass;
import com.brilator.benben.common.Routes;
import com.brilator.benben.model.UserInfo;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends QuickFragment {
    /**
     * Created in initPUserInfo. onEventMainThread uses it without a null check, so initPUserInfo
     * must have run before any login or logout message arrives.
     */
    protected BaseHelperClass baseHelperClass;
    /**
     * 公共参数
     */
    protected AppApplication mApplication;
    protected UserInfo userInfo;

    @Override
    protected boolean isUseEventBus() {
        // Returning true opts this fragment in to the event bus, which the @Subscribe handler
        // below needs in order to receive login and logout messages.
        return true;
    }

    @Override
    protected void initPUserInfo() {
        mApplication = (AppApplication) mActivity.getApplication();
        userInfo = AccountManger.getInstance().getUserInfo();
        baseHelperClass = new BaseHelperClass(mActivity);
        baseHelperClass.setUserInfo(userInfo);
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

    }

    /**
     * 判断是否登录
     *
     * @return true已经登录 false未登录
     */
    public boolean isLogin(boolean loginIn) {
        // Logged in means a cached user with a non-empty id. A user object whose id is "" counts
        // as logged out.
        if (userInfo != null && !TextUtils.isEmpty(getUserId())) {
            return true;
        }
        if (loginIn) {
            // An unauthenticated check sends the user to the login screen only when the caller
            // asks for it, and the method still returns false.
            Routes.goLogin(mActivity);
        }
        return false;
    }

    /**
     * 获得用户ID，如果未获得则为空
     */
    public String getUserId() {
        // Never returns null: a missing user or a missing id both yield "", which is the value
        // isLogin tests against.
        if (userInfo != null && userInfo.id != null && !TextUtils.isEmpty(userInfo.id)) {
            return userInfo.id;
        } else {
            return "";
        }
    }

    @Subscribe
    public void onEventMainThread(String message) {
        // Login success needs an exact match, while refresh uses endsWith, so any message that
        // ends in EB_REFRESH_USER also re-reads the account.
        if (message.equals("EB_LOGIN_SUCCESS") || message.endsWith("EB_REFRESH_USER")) {
            //登录成功,或刷新
            mApplication = (AppApplication) mActivity.getApplication();
            userInfo = AccountManger.getInstance().getUserInfo();
            baseHelperClass.setUserInfo(userInfo);
            loginRefreshView();
        } else if (message.equals("LOGOUT_SUCCESS")) {
            //退出成功
            userInfo = null;
            // The helper is cleared as well, so it does not keep the signed-out user.
            baseHelperClass.setUserInfo(userInfo);
            logoutRefreshView();
        }
    }

    protected void showTwoDialog(String title, String message, String dismiss, String ok,
                                 QuickActivity.IDialogListener listener) {
        // Uses fixed colours for the title, buttons and message. The title is shown only when it
        // is non-empty, so a title of "" gives a message-only dialog.
        showTwoBtnDialog(title, message, dismiss, ok, R.color.black, R.color.teal_200, 0, 0,
                R.color.black, R.color.gray_98, !TextUtils.isEmpty(title), listener, null);
    }


    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before initPUserInfo created the helper. Any
        // dialog the helper holds is dismissed before the base teardown.
        if (baseHelperClass != null)
            baseHelperClass.dismissDialog();
        super.onDestroy();
    }

    /**
     * 打开新Activity
     *
     * @param clazz
     */
    protected void openActivity(Class<?> clazz) {
        if (getActivity().isFinishing()) return;
        // Delegates with a null bundle, so no extras are added.
        openActivity(clazz, null);
    }

    protected void openActivity(Class<?> clazz, Bundle bundle) {
        if (getActivity().isFinishing()) return;
        Intent intent = new Intent(getActivity(), clazz);
        // SINGLE_TOP reuses the target activity if it is already on top of the stack instead of
        // starting a second copy. setFlags replaces any flags set earlier on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    protected void openActivityForResult(Class<?> clazz, int requestCode) {
        if (getActivity().isFinishing()) return;
        openActivityForResult(clazz, null, requestCode);
    }

    protected void openActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        if (getActivity().isFinishing()) return;
        Intent intent = new Intent(getActivity(), clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // The result comes back through the fragment's onActivityResult, matched by requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 打开新Activity
     *
     * @param action
     */
    protected void openActivity(String action) {
        if (getActivity().isFinishing()) return;
        openActivity(action, null);
    }

    protected void openActivity(String action, Bundle bundle) {
        if (getActivity().isFinishing()) return;
        // Implicit intent: the system resolves the target from the action string rather than from
        // a class.
        Intent intent = new Intent(action);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

}
