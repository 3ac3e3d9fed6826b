/*
 * Submits an amount against a record and returns the resulting BiddingPriceBean to the callback
 * given at construction. Each call rebuilds requestInfo with record_id and num and posts it, and
 * both success and failure are forwarded to that single stored callback.
 */
package com.brilator.benben.ui.divination.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.divination.bean.BiddingPriceBean;

public class BiddingPricePresenter extends BasePresenter {
    private CommonBack<BiddingPriceBean> mCommonBack;

    public BiddingPricePresenter(Activity context, CommonBack<BiddingPriceBean> back) {
        super(context, BiddingPriceBean.class, EntityType.ENTITY);
        this.mCommonBack = back;
    }

    /**
     *
     * @param record_id : 推荐ID
     * @param num : 金额
     */
    public void createBiddingPrice(int record_id, String num) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/609ce9c40ea75",true);
        requestInfo.put("record_id", record_id);
        // num goes out as the given String unchanged; no parsing or range check happens here, so
        // formatting is left to the caller.
        requestInfo.put("num", num);
        postFrom(false, new OnInterfaceRespListener<BiddingPriceBean>() {
            @Override
            public void requestSuccess(BiddingPriceBean data) {
                if (mCommonBack != null){
                    mCommonBack.getSucc(data);
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String errMsg) {
                // Base failure handling runs before the callback gets the code and message; with a
                // null callback only the base handling happens.
                super.requestFailed(what, baseResponseBean, e, errMsg);
                if (mCommonBack != null){
                    mCommonBack.getError(what, errMsg);
                }
            }
        });
    }
}
