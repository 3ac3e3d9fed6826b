/*
 * Drives a phone-number change through four server calls: fetching the current user's phone,
 * sending a verification code, checking a code, and saving the new number. Each call writes the
 * inherited requestInfo field and then posts it. Successes are forwarded to the single
 * IGetCheckCodeListener when it is non-null, and failures go only to the base handling. Nothing
 * here enforces an order between the calls, so the caller decides it.
 */
package com.brilator.benben.presenter.client;

import android.app.Activity;
import android.text.TextUtils;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.StringUtils;
import com.google.gson.Gson;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.model.CommonBean;

public class UpdatePhonePresenter extends BasePresenter {
    private IGetCheckCodeListener listener;

    /**
     * checkCode and updateSucc have empty default bodies, so an implementer only has to provide
     * getCode and getUserPhone and can ignore the other results.
     */
    public interface IGetCheckCodeListener {
        void getCode(String code);

        void getUserPhone(String phone);

        default void checkCode() {
        }

        ;

        default void updateSucc() {
        }

        ;
    }

    public UpdatePhonePresenter(Activity activity, IGetCheckCodeListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void getUserCode() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5f69ee219127f", true);
        post("正在获取...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The raw data string is treated as the phone number itself and is forwarded only
                // when it is non-empty.
                if (!TextUtils.isEmpty(response.getData()) && listener != null)
                    listener.getUserPhone(response.getData());
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String error) {
                super.requestFailed(what, baseResponseBean, exception, error);
            }
        });

    }

    public void getCode(String phone, String user_id, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5b5bdc44796e8", false);
        requestInfo.put("mobile", phone);
        requestInfo.put("type", type);
        // user_id arrives as text and is converted with StringUtils.toInt before sending; is_test
        // is always 0.
        requestInfo.put("user_id", StringUtils.toInt(user_id));
        requestInfo.put("is_test", 0);
        post("正在获取...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                if (responseBean != null) {
                    // The data is parsed into CommonBean and only its code is passed on; whatever
                    // type getCode returns, concatenation with an empty string turns it into text
                    // for the listener.
                    CommonBean bean = new Gson().fromJson(responseBean.getData(), CommonBean.class);
                    if (listener != null)
                        listener.getCode(bean.getCode() + "");
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String error) {
                super.requestFailed(what, baseResponseBean, exception, error);
            }
        });
    }

    /**
     * Unlike getCode, type is taken as a String here and sent as given.
     */
    public void checkCode(String phone, String code, String type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5f6db4db8abcf", true);
        requestInfo.put("mobile", phone);
        requestInfo.put("code", code);
        requestInfo.put("type", type);
        post("正在校验...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // No response data is read; reaching success is itself the signal that the code
                // was accepted.
                if (listener != null)
                    listener.checkCode();
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String error) {
                super.requestFailed(what, baseResponseBean, exception, error);
            }
        });
    }

    public void updatePhone(String phone, String code) {
        // Sends the new number together with a code; success carries no data and just triggers
        // updateSucc.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5f6c915d69d1f", true);
        requestInfo.put("mobile", phone);
        requestInfo.put("code", code);
        post("正在修改...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                if (listener != null)
                    listener.updateSucc();
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String error) {
                super.requestFailed(what, baseResponseBean, exception, error);
            }
        });
    }
}
