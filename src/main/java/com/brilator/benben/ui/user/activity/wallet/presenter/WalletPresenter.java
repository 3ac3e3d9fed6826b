/*
 * Sends the wallet screens' network requests. Each public method builds a request for a fixed
 * endpoint through BaseRequestInfo, adds its parameters, posts it with postFrom and parses the
 * response data into a bean with Gson. The inherited requestInfo field is shared state that each
 * method replaces and fills before calling postFrom. Results reach the caller only through the
 * CommonBack it passed: getSucc on success, or getError on failure.
 */
package com.brilator.benben.ui.user.activity.wallet.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.google.gson.Gson;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.user.activity.userextension.PromotionBean;
import com.brilator.benben.ui.user.activity.wallet.bean.MoneyDetailBean;
import com.brilator.benben.ui.user.activity.wallet.bean.MyMoneyBean;

public class WalletPresenter extends BasePresenter {
    public WalletPresenter(Activity context) {
        super(context);
    }
    /**
     * 获取用户的钱
     **/
    public void getmyMoney(CommonBack<MyMoneyBean> commonBack) {
        // The request is rebuilt here, so no parameters from an earlier call remain.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cc45274d6be9", true);
        postFrom(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The data is parsed before the null check, and the parsed bean is used only when
                // the response actually had data.
                MyMoneyBean data = new Gson().fromJson(response.getData(), MyMoneyBean.class);
                // With a null commonBack the request is still sent, but its result is dropped.
                if (commonBack != null) {
                    // Missing data is still reported through getSucc, with a new empty bean, so
                    // callers cannot treat success as meaning fields were filled.
                    if (response.getData() != null) {
                        commonBack.getSucc(data);
                    } else {
                        MyMoneyBean data1 = new MyMoneyBean();
                        commonBack.getSucc(data1);
                    }
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String msg) {
                // The base listener handles the failure first, and then the caller receives the
                // code and message.
                super.requestFailed(what, baseResponseBean, e, msg);
                if (commonBack != null) {
                    commonBack.getError(what, msg);
                }
            }
        });
    }
    /**
     * 获取金钱明细
     **/
    public void getMoneyDetail(int page,int changeType, String date, String startTime,String endTime,int showNum,CommonBack<MoneyDetailBean> commonBack) {
        // Asks for one page of money changes of the given change_type. The optional filters are
        // added only when they are present.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cc45422e5c87", true);
        requestInfo.put("page", page);
        requestInfo.put("change_type", changeType);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the date key out of
        // the request.
        if (!TextUtils.isEmpty(date)) {
            requestInfo.put("date", date);
        }
        if (!TextUtils.isEmpty(startTime)) {
            // startTime and endTime go out under the keys start_data and end_data; these key names
            // are the ones the request carries.
            requestInfo.put("start_data", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            requestInfo.put("end_data", endTime);
        }
        // A page size is sent only when showNum > 0. For example, 10 adds list_rows=10, while 0 or
        // a negative number leaves the key out.
        if (showNum>0){
            requestInfo.put("list_rows", showNum);
        }
        postFrom(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // This method uses the same parse, empty-bean fallback and error path as
                // getmyMoney.
                MoneyDetailBean data = new Gson().fromJson(response.getData(), MoneyDetailBean.class);
                if (commonBack != null) {
                    if (response.getData() != null) {
                        commonBack.getSucc(data);
                    } else {
                        MoneyDetailBean data1 = new MoneyDetailBean();
                        commonBack.getSucc(data1);
                    }
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String msg) {
                super.requestFailed(what, baseResponseBean, e, msg);
                if (commonBack != null) {
                    commonBack.getError(what, msg);
                }
            }
        });
    }
    /**
     * 推广中心
     **/
    public void getDistriBution(int page, String isSettlement, CommonBack<PromotionBean> commonBack) {
        // Fetches one page of the promotion list with a fixed list_rows of 20, so the page number
        // advances in steps of 20 records.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5fe6ff5d6d800", true);
        requestInfo.put("page", page);
        requestInfo.put("list_rows", 20);
        // is_settlement is sent only when isSettlement is non-empty, so null or "" leaves that
        // filter off.
        if (!TextUtils.isEmpty(isSettlement)) {
            requestInfo.put("is_settlement", isSettlement);
        }
        postFrom(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The result is parsed into PromotionBean, and an empty PromotionBean is returned
                // when there is no data.
                PromotionBean data = new Gson().fromJson(response.getData(), PromotionBean.class);
                if (commonBack != null) {
                    if (response.getData() != null) {
                        commonBack.getSucc(data);
                    } else {
                        PromotionBean data1 = new PromotionBean();
                        commonBack.getSucc(data1);
                    }
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String msg) {
                super.requestFailed(what, baseResponseBean, e, msg);
                if (commonBack != null) {
                    commonBack.getError(what, msg);
                }
            }
        });
    }

    /**
     * 获取虚拟币列表
     **/
    public void getVirtualMoneyList(int changeType, int page,CommonBack<MoneyDetailBean> commonBack) {
        // Fetches virtual-money changes by change_type, 20 rows per page. The result is parsed
        // into the same MoneyDetailBean as getMoneyDetail, so both lists can feed
        // UserWalletAdapter.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5ff58181dfd63", true);
        requestInfo.put("page", page);
        requestInfo.put("change_type", changeType);
        // Unlike getMoneyDetail, this method has no date filters and a fixed page size, and it
        // always sends all three parameters.
        requestInfo.put("list_rows", 20);
        postFrom(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                MoneyDetailBean data = new Gson().fromJson(response.getData(), MoneyDetailBean.class);
                if (commonBack != null) {
                    if (response.getData() != null) {
                        commonBack.getSucc(data);
                    } else {
                        MoneyDetailBean data1 = new MoneyDetailBean();
                        commonBack.getSucc(data1);
                    }
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String msg) {
                super.requestFailed(what, baseResponseBean, e, msg);
                if (commonBack != null) {
                    commonBack.getError(what, msg);
                }
            }
        });
    }
}
