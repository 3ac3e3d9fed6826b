/*
 * Sends the three POST requests behind the withdrawal screens and reports results through a
 * CommonBack callback. Each method first replaces the inherited requestInfo with a fresh request
 * for its own endpoint path, then adds its parameters, then calls postFrom. On success the
 * response becomes one of three things: a list of rule items, the raw response, or a page of money
 * records. On failure the listener's base handling runs first, and then getError receives the code
 * and message. A null callback is allowed and simply skips delivery.
 */
package com.brilator.benben.ui.user.activity.withdraw.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.google.gson.Gson;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.bean.ListDataBean;
import com.brilator.benben.ui.user.activity.wallet.bean.MoneyListBean;
import com.brilator.benben.ui.user.activity.withdraw.bean.WithdrawConnetBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawPresenter extends BasePresenter {

    public WithdrawPresenter(Activity context) {
        super(context);
    }

    public void getWithdrawRule(CommonBack<List<WithdrawConnetBean>> commonBack) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5ff560e8c3278", true);
        postFrom(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                if (commonBack != null) {
                    // Missing data yields an empty list rather than null, so callers can iterate
                    // the result without a check.
                    if (result.getData() != null) {
                        commonBack.getSucc(result.parseList(WithdrawConnetBean.class));
                    } else {
                        commonBack.getSucc(new ArrayList<>());
                    }
                }
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean response, Exception exception, String msg) {
                // The default failure handling of OnInterfaceRespListener runs before the caller's
                // error callback.
                super.requestFailed(responseCode, response, exception, msg);
                if (commonBack != null) {
                    commonBack.getError(responseCode, msg);
                }
            }
        });
    }

    /**
     * The amount, withdrawal type and payment password are sent exactly as the caller passes them.
     * The whole response goes back so the caller can read its message or status.
     */
    public void getWithdraw(String money, String type, String pay_password, CommonBack<BaseResponseBean> commonBack) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5ce25d5e1ffb8", true);
        requestInfo.put("money", money);
        requestInfo.put("type", type);
        requestInfo.put("pay_password", pay_password);
        postFrom(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                if (commonBack != null) {
                    commonBack.getSucc(result);
                }
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean response, Exception exception, String msg) {
                super.requestFailed(responseCode, response, exception, msg);
                if (commonBack != null) {
                    commonBack.getError(responseCode, msg);
                }
            }
        });
    }

    public void getMoneyList(int page, int list_rows, CommonBack<List<MoneyListBean>> commonBack) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5ff5675a0bb6e", true);
        requestInfo.put("page", page);
        // A list_rows of 0 or less is left out of the request entirely. For example,
        // getMoneyList(1, 0, cb) sends only the page.
        if (list_rows > 0) {
            requestInfo.put("list_rows", list_rows);
        }
        postFrom(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                // Parsing runs before the null check, but bean is only used in the branch where
                // data is present. When the data is null, Gson returns null and the else branch
                // delivers an empty list.
                ListDataBean bean = new Gson().fromJson(result.getData(), ListDataBean.class);
                if (commonBack != null) {
                    if (result.getData() != null) {
                        commonBack.getSucc(bean.getListData(MoneyListBean.class));
                    } else {
                        commonBack.getSucc(new ArrayList<>());
                    }

                }
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean response, Exception exception, String msg) {
                super.requestFailed(responseCode, response, exception, msg);
                if (commonBack != null) {
                    commonBack.getError(responseCode, msg);
                }
            }
        });
    }


}
