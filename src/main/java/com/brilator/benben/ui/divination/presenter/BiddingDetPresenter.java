/*
 * Fetches one detail record by vid and hands the parsed BiddingDetBean to the callback supplied at
 * construction. Each call rebuilds the request parameters from BaseRequestInfo, and postFrom then
 * routes the outcome to requestSuccess or requestFailed.
 */
package com.brilator.benben.ui.divination.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.divination.bean.BiddingDetBean;

public class BiddingDetPresenter extends BasePresenter {
    /**
     * This callback is shared by every getBiddingDet call and may be null, in which case results
     * are dropped while the base failure handling still runs.
     */
    private CommonBack<BiddingDetBean> mCommonBack;

    public BiddingDetPresenter(Activity context, CommonBack<BiddingDetBean> back) {
        super(context, BiddingDetBean.class, EntityType.ENTITY);
        this.mCommonBack = back;
    }

    /**
     *
     * @param vid : 推荐ID
     */
    public void getBiddingDet(String vid) {
        // requestInfo is the inherited field, reassigned here, so no vid from an earlier call
        // survives into this one.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/609cde1d8dda6",true);
        requestInfo.put("vid", vid);
        postFrom(false, new OnInterfaceRespListener<BiddingDetBean>() {
            @Override
            public void requestSuccess(BiddingDetBean data) {
                if (mCommonBack != null){
                    mCommonBack.getSucc(data);
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String errMsg) {
                super.requestFailed(what, baseResponseBean, e, errMsg);
                if (mCommonBack != null){
                    mCommonBack.getError(what, errMsg);
                }
            }
        });
    }
}
