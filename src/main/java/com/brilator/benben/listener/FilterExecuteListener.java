/*
 * Response filter for the network layer. filterOperation looks at the error code and acts only on
 * -202, which it reports as handled. logoutOfDate handles no response.
 */
package com.brilator.benben.listener;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.FilterExecuteLinstener;
import com.lxj.xpopup.XPopup;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.ui.common.activity.login.LoginActivity;

public class FilterExecuteListener implements FilterExecuteLinstener {
    @Override
    public boolean filterOperation(Context context, BaseResponseBean responseBean, boolean success, int err_code) {
        boolean isHandle = false;
        if (err_code == -202) {//账号已在其它设备登录
            isHandle = true;
            // User info is cleared before the popup opens, so the local session is gone even if
            // the popup is never confirmed.
            AccountManger.getInstance().clearUserInfo();
            // The popup sits on the top activity and cannot be closed by back or an outside touch.
            // The cancel text is empty and the last argument true hides the cancel button, so only
            // the re-login button remains.
            new XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm(null, "您的账号已在其它设备登录", "", "重新登录",
                            () -> {
                                ActivityUtils.startActivity(LoginActivity.class);
                                // Login is started first, then every other activity is finished,
                                // leaving login as the only one.
                                ActivityUtils.finishOtherActivities(LoginActivity.class);
                            }, null, true)
                    .show();


        }
        // true tells the caller this response was handled; every other code returns false.
        return isHandle;
    }

    @Override
    public boolean logoutOfDate(BaseResponseBean responseBean, int err_code) {
        // Always false, so no response is treated here as an expired login.
        return false;
    }
}
