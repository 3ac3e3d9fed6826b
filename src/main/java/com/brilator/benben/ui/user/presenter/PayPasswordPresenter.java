/*
 * Sends the pay-password and version-check requests through BasePresenter. Each public method
 * fills the inherited requestInfo with an endpoint name and parameters, sets the inherited request
 * to the response class, then calls postFrom. Its listener passes the parsed bean or the error
 * code and message on to the CommonBack. requestInfo and request are shared fields, so each call
 * replaces what the previous call set. The three password calls finish through sendPassword, which
 * has to run after their parameters are in place.
 */
package com.brilator.benben.ui.user.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.model.VersionBean;
import com.brilator.benben.ui.user.bean.CheckPayPassBean;

/**
 * Pay password: ask whether one is set or check it, set it, change it (by the old password or by
 * an SMS code); also the app version check.
 */
public class PayPasswordPresenter extends BasePresenter {

    public PayPasswordPresenter(Activity context) {
        super(context);
    }

    /**
     * With a null password only asks whether one is set; otherwise checks it.
     */
    public void checkPayPassword(String password, CommonBack<CheckPayPassBean> commonBack) {
        // The three password endpoints pass true as the second argument to getRequestInfo; the
        // version check passes false.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/paypwd_check", true);
        // With a null password the request goes out with no pay_password field.
        if (password != null) {
            requestInfo.put("pay_password", password);
        }
        sendPassword(commonBack);
    }

    public void setPayPassword(String newPassword, CommonBack<CheckPayPassBean> commonBack) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/paypwd_set", true);
        requestInfo.put("pay_password", newPassword);
        sendPassword(commonBack);
    }

    /**
     * type "1": by the old password; type "2": by the SMS code.
     */
    public void updatePayPassword(String oldPassword, String newPassword, String type, String code, CommonBack<CheckPayPassBean> commonBack) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/paypwd_update", true);
        // type and new_pay_password are always sent. old_pay_password and code are each sent only
        // when they are not null, so a caller that passes both sends both.
        requestInfo.put("type", type);
        requestInfo.put("new_pay_password", newPassword);
        if (oldPassword != null) {
            requestInfo.put("old_pay_password", oldPassword);
        }
        if (code != null) {
            requestInfo.put("code", code);
        }
        sendPassword(commonBack);
    }

    private void sendPassword(CommonBack<CheckPayPassBean> commonBack) {
        // ENTITY makes the response parse as a single CheckPayPassBean rather than a list.
        request = new CustomRequest<>(CheckPayPassBean.class, EntityType.ENTITY);
        postFrom(true, new OnInterfaceRespListener<CheckPayPassBean>() {
            @Override
            public void requestSuccess(CheckPayPassBean data) {
                // With a null commonBack the request is still sent, but its result is dropped.
                if (commonBack != null) {
                    commonBack.getSucc(data);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                // The base listener's failure handling runs first. Only the code and message reach
                // the callback; the bean and the exception do not.
                super.requestFailed(code, bean, e, msg);
                if (commonBack != null) {
                    commonBack.getError(code, msg);
                }
            }
        });
    }

    /**
     * 检查更新
     */
    public void getVersion(String platform, CommonBack<VersionBean> commonBack) {
        // The platform string goes to the server unchanged, and the answer is parsed as one
        // VersionBean.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/app_version", false);
        requestInfo.put("platform", platform);
        request = new CustomRequest<>(VersionBean.class, EntityType.ENTITY);
        postFrom(true, new OnInterfaceRespListener<VersionBean>() {
            @Override
            public void requestSuccess(VersionBean data) {
                if (commonBack != null) {
                    commonBack.getSucc(data);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                if (commonBack != null) {
                    commonBack.getError(code, msg);
                }
            }
        });
    }
}
