/*
 * Sends account-cancellation requests and reports their results through a CommonBack. Each method
 * first points the inherited requestInfo at its own endpoint and then posts. On success,
 * toReportMaster passes the raw ResponseBean on, while getUnset parses its data into a
 * CancelAccountBean. On failure, both run the base handling before forwarding the code and
 * message.
 */
package com.brilator.benben.ui.user.activity.me.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.google.gson.Gson;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.bean.ResponseBean;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.user.activity.me.bean.CancelAccountBean;

public class CancelAccountPresenter extends BasePresenter {
    private Activity mActivity;

    public CancelAccountPresenter(Activity mContext) {
        super(mContext);
    }
    /**
     * 注销账户
     */
    public void toReportMaster(CommonBack<ResponseBean> commonBack) {
        // Assigned just before postFrom so that the post targets this endpoint; getUnset reuses
        // the same field for its own endpoint.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/60fa21d76a8f1", true);

        postFrom(true, new OnInterfaceRespListener<ResponseBean>() {
            @Override
            public void requestSuccess(ResponseBean result) {
                if (commonBack != null) {
                    commonBack.getSucc(result);
                }
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean result, Exception e, String message) {
                // The superclass's failure handling runs first, so the caller's getError is called
                // after it.
                super.requestFailed(responseCode, result, e, message);
                if (commonBack != null)
                    commonBack.getError(responseCode, message);

            }

        });
    }

    public void getUnset(CommonBack<CancelAccountBean> commonBack) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/60fa2181a3e84", true);

        postFrom(true, new OnInterfaceRespListener<ResponseBean>() {
            @Override
            public void requestSuccess(ResponseBean result) {
                if (commonBack != null) {
                    // Parsing happens only when a callback exists, so with a null callback the
                    // response data is never read.
                    CancelAccountBean mBean = new Gson().fromJson(result.getData(), CancelAccountBean.class);
                    commonBack.getSucc(mBean);
                }
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean result, Exception e, String message) {
                super.requestFailed(responseCode, result, e, message);
                if (commonBack != null)
                    commonBack.getError(responseCode, message);

            }

        });
    }
}
