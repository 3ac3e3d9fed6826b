/*
 * Fetches the recharge presets with a GET request for group 0 while showing the text "获取中...". The
 * response data is parsed into a RechargeBean list and passed to CommonBack.getSucc. On failure
 * the base presenter's handling runs first, then getError.
 */
package com.brilator.benben.ui.user.activity.recharge;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;

import java.util.List;

//充值
public class RechargePresenter extends BasePresenter {
    public RechargePresenter(Activity context) {
        super(context);
    }

    public void getRechargeMoney(final CommonBack<List<RechargeBean>> commonBack) {
        // Builds a new request for this endpoint into the inherited requestInfo. group 0 is added
        // next.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cd2b4631e656", false);
        requestInfo.put("group", 0);
        get("获取中...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean jsonObject) {
                if (commonBack != null) {
                    // The parsed list is passed on even when empty; the activity ignores empty
                    // lists.
                    commonBack.getSucc(jsonObject.parseList(RechargeBean.class));
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean jsonObject, Exception e, String errorMsg) {
                // The base class's default failure handling runs before the callback is told.
                super.requestFailed(what, jsonObject, e, errorMsg);
                if (commonBack != null) {
                    commonBack.getError(what, errorMsg);
                }
            }
        });
    }
}
