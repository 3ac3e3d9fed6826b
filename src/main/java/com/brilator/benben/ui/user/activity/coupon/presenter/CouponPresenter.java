/*
 * Builds and sends three coupon requests through BasePresenter's inherited requestInfo and its
 * get/postFrom helpers, then hands results to a CommonBack. Each method first replaces requestInfo
 * with a fresh map for its endpoint, fills in parameters, and only then fires the request, which
 * sends the map as filled at that point. The two list calls turn a null data payload into an empty
 * list, so their callbacks never receive null from that path. Failures first run the base
 * listener's requestFailed handling, then pass the error code and message to the callback.
 */
package com.brilator.benben.ui.user.activity.coupon.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.CommonUtil;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.user.activity.coupon.bean.CouponBean;
import com.brilator.benben.ui.user.bean.HomeCouponBean;

import java.util.ArrayList;
import java.util.List;

public class CouponPresenter extends BasePresenter {


    public CouponPresenter(Activity mActivity) {
        super(mActivity);
    }


    /**
     * type is always sent. page is sent only when above 0, so 0 or a negative value leaves it out.
     * orderPrice is sent only when TextUtils.isEmpty is false, so null and "" are both omitted.
     */
    public void getCouponList(int page, int type, String orderPrice, final CommonBack<List<CouponBean>> commonBack) {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cb5ad18a18fb", true);
        requestInfo.put("type", type);
        if (page > 0)
            requestInfo.put("page", page);

        if (!TextUtils.isEmpty(orderPrice))
            requestInfo.put("order_price", orderPrice);


        get(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {

                // With a null callback the response is received and dropped.
                if (commonBack != null) {
                    // Non-null data is parsed into CouponBean items; null data yields an empty
                    // list.
                    if (bean.getData() != null)
                        commonBack.getSucc(bean.parseList(CouponBean.class));
                    else {
                        commonBack.getSucc(new ArrayList<>());
                    }
                }
            }

            @Override
            public void requestFailed(int i, BaseResponseBean bean, Exception e, String msg) {
                // Base failure handling runs before the caller's error callback.
                super.requestFailed(i, bean, e, msg);
                if (commonBack != null) {
                    commonBack.getError(i,msg);
                }
            }
        });
    }

    /**
     * Hides the soft keyboard, then requests with method 1 and number 1. user_id is added only
     * when AccountManger reports a login, so an anonymous request carries no user id.
     */
    public void goCoupon(final CommonBack<List<HomeCouponBean>> commonBack) {
        CommonUtil.hideSoftInput(context);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d81ea9110809", true);
        requestInfo.put("method", 1);
        if (AccountManger.getInstance().isLogin())
            requestInfo.put("user_id", AccountManger.getInstance().getUserInfo().getUser_id());
        requestInfo.put("number", 1);
        get(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {


                if (commonBack != null) {
                    // Same null-data rule as getCouponList, parsed into HomeCouponBean items.
                    if (bean.getData() != null)
                        commonBack.getSucc(bean.parseList(HomeCouponBean.class));
                    else
                        commonBack.getSucc(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int i, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(i, bean, e, msg);
                if (commonBack != null) {
                    commonBack.getError(i,msg);
                }
            }
        });
    }

    /**
     * Sends the coupon id as "cid" in a form post and returns the raw response bean unparsed,
     * leaving the caller to read its status or message.
     */
    public void goReceiveCoupon(int id, final CommonBack<BaseResponseBean> commonBack) {

        CommonUtil.hideSoftInput(context);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d8f00ee67072", true);
        requestInfo.put("cid", id);

        postFrom(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {

                if (commonBack != null) {
                    commonBack.getSucc(bean);
                }

            }

            @Override
            public void requestFailed(int i, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(i, bean, e, msg);
                if (commonBack != null) {
                    commonBack.getError(i,msg);
                }
            }
        });
    }
}
