/*
 * Sends the account-binding requests for a screen: the SMS code, binding a payment account, an
 * image upload, the phone lookup and the saved withdrawal account. Each method replaces the
 * inherited requestInfo with an endpoint path from BaseRequestInfo and its parameters. It then
 * calls the inherited post, get or postImageNoToast with a listener that passes the outcome to a
 * view callback. Which callback is set depends on the constructor. The IBindView constructor
 * serves uploadImage, getPhone and getWithdrawAccount, the ISendMessageView constructor serves
 * getCode and bindPay, and the other view field stays null. Each call rebuilds requestInfo, so no
 * parameters carry over from an earlier request.
 */
package com.brilator.benben.ui.user.activity.bind.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.google.gson.Gson;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.model.CommonBean;
import com.brilator.benben.model.UploadImageBean;
import com.brilator.benben.ui.user.activity.bind.bean.WithdrawAccountBean;

import java.util.HashMap;
import java.util.List;

public class BindPresenter extends BasePresenter {

    private Activity activity;
    private IBindView iBindView;
    private ISendMessageView iSendMessageView;

    public BindPresenter(Activity mActivity, IBindView iBindView) {
        super(mActivity);
        this.activity = mActivity;
        this.iBindView = iBindView;
    }

    /**
     * Passes CommonBean.class and EntityType.ENTITY to the base presenter, matching the CommonBean
     * listeners used by getCode and bindPay; the IBindView constructor passes no type.
     */
    public BindPresenter(Activity mActivity, ISendMessageView iSendMessageView) {
        super(mActivity, CommonBean.class, EntityType.ENTITY);
        this.activity = mActivity;
        this.iSendMessageView = iSendMessageView;
    }

    /**
     * 获取验证码
     */
    public void getCode(String phone, String type, String authType) {
        //收起键盘
        CommonUtil.hideSoftInput(context);
        // This request passes false as the second argument, while every other request here passes
        // true; is_test is always sent as 0.
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v1/5b5bdc44796e8", false);
        requestInfo.put("mobile", phone);
        requestInfo.put("type", type);
        requestInfo.put("is_test", 0);
        requestInfo.put("auth_type", authType);

        // On failure the base requestFailed runs before the view is told, so both the base
        // handling and sendMessageError happen.
        post("获取中...", new OnInterfaceRespListener<CommonBean>() {
            @Override
            public void requestSuccess(CommonBean bean) {
                iSendMessageView.sendMessageSuccess(bean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean res, Exception e, String message) {
                super.requestFailed(code, res, e, message);
                iSendMessageView.sendMessageError(code, res, e, message);
            }
        });
    }

    public void bindPay(String code, String qrcode, String name, int payType) {
        //收起键盘
        CommonUtil.hideSoftInput(context);
        // Checks run before any request is built: an empty code or name shows a toast and returns
        // without sending anything. qrcode is not checked and may be empty.
        if (StringUtils.isEmpty(code)) {
            ToastUtil.show(activity, "请填写验证码");
            return;
        }
        if (StringUtils.isEmpty(name)) {
            ToastUtil.show(activity, "请填写姓名");
            return;
        }
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v1/5d7b7d4007529", true);
        requestInfo.put("code", code);
        requestInfo.put("true_name", name);
        requestInfo.put("qrcode", qrcode);
        requestInfo.put("account_type", payType);
        // Every call sends the same fixed values here: is_default is the string "0" and account_id
        // is an empty string.
        requestInfo.put("is_default", "0");
        requestInfo.put("account_id", "");


        post("获取中...", new OnInterfaceRespListener<CommonBean>() {
            @Override
            public void requestSuccess(CommonBean bean) {
                iSendMessageView.bindSuccess(bean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean res, Exception e, String message) {
                super.requestFailed(code, res, e, message);
                iSendMessageView.bindError(code, res, e, message);
            }
        });
    }

    /**
     * 上传图片
     */
    public void uploadImage(String file, Class clazz, EntityType entityType) {
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v1/5d5fa8984f0c2", true);
        // The file path goes into a separate map under the key file[], which is handed to
        // postImageNoToast instead of being put into requestInfo.
        HashMap<String, Object> map = new HashMap<>();
        map.put("file[]", file);

        postImageNoToast("上传图片...", clazz, entityType, map, new OnInterfaceRespListener<List<UploadImageBean>>() {
            @Override
            public void requestSuccess(List<UploadImageBean> bean) {
                iBindView.imageSuccess(bean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean res, Exception e, String message) {
                // Failure only shows the message as a toast, and no IBindView method is called, so
                // the view gets no error callback for uploads.
                ToastUtil.show(context, message);
            }
        });
    }


    /**
     * 获取手机号
     */
    public void getPhone() {
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v1/5f69ee219127f", true);

        post("获取中...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The phone number is the raw data string of the response, passed on without
                // parsing.
                iBindView.getPhoneSuccess(bean.getData());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean res, Exception e, String message) {
                super.requestFailed(code, res, e, message);
                iBindView.getPhoneError(code, res, e, message);
            }
        });
    }

    public void getWithdrawAccount(int type) {
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v1/5d7b9bd1c7d7c", true);
        requestInfo.put("account_type", type);

        get(false, "获取中...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The data string is parsed with Gson into WithdrawAccountBean; malformed JSON
                // makes fromJson throw inside this success callback.
                WithdrawAccountBean withdrawAccountBean = new Gson().fromJson(bean.getData(), WithdrawAccountBean.class);
                iBindView.getWithdrawAccountSuccess(withdrawAccountBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean res, Exception e, String message) {
                super.requestFailed(code, res, e, message);
                iBindView.getPhoneError(code, res, e, message);
            }
        });
    }

    /**
     * 消息发送接口
     */
    public interface ISendMessageView {
        void sendMessageSuccess(CommonBean bean);

        void sendMessageError(int code, BaseResponseBean res, Exception e, String message);

        void bindSuccess(CommonBean bean);

        void bindError(int code, BaseResponseBean res, Exception e, String message);
    }


    /**
     * Callbacks for uploadImage, getPhone and getWithdrawAccount; an implementation must be given
     * to the first constructor.
     */
    public interface IBindView {

        void imageSuccess(List<UploadImageBean> bean);

        void getPhoneSuccess(String phone);

        void getPhoneError(int code, BaseResponseBean res, Exception e, String message);

        void getWithdrawAccountSuccess(WithdrawAccountBean bean);
    }
}
