/*
 * Sends user_id and stream to an endpoint and returns the reply as a LiveEndBean to a callback
 * passed with each call. It posts through postFromNoToast instead of postFrom, and the class and
 * entity type for the base come from whoever calls the constructor.
 */
package com.brilator.benben.ui.divination.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.divination.bean.LiveEndBean;

public class LiveEndPresenter extends BasePresenter {
    public LiveEndPresenter(Activity context, Class aClass, EntityType type) {
        super(context, aClass, type);
    }

    /**
     * 结束直播
     *
     * @param user_id
     * @param stream
     */
    public void getStopMsg(String user_id, String stream, final CommonBack<LiveEndBean> commonBack) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/5fca03a9ccdbd", true);
        // Both keys are put on every call with no emptiness check, unlike the optional user_id in
        // InvitePresenter.
        requestInfo.put("user_id", user_id);
        requestInfo.put("stream", stream);
        postFromNoToast(true, new OnInterfaceRespListener<LiveEndBean>() {
            @Override
            public void requestSuccess(LiveEndBean data) {
                if (commonBack != null) {
                    commonBack.getSucc(data);
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean bean, Exception e, String errMsg) {
                // The base failure handling still runs before the callback sees the error.
                super.requestFailed(what, bean, e, errMsg);
                if (commonBack != null) {
                    commonBack.getError(what, errMsg);
                }
            }
        });
    }
}
