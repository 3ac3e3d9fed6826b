/*
 * Sends a report about one master to the server and passes the outcome to an optional CommonBack.
 * The request parameters and the request object live in fields inherited from BasePresenter;
 * toReportMaster fills both and then hands them to postFrom, so they must be set before the post
 * starts. Success gives the whole response to getSucc, and failure gives only the code and message
 * to getError.
 */
package com.brilator.benben.ui.user.activity.master.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;

/**
 * 举报大师: sends the text the user wrote and the master it is about.
 */
public class ReportMasterPresenter extends BasePresenter {

    public ReportMasterPresenter(Activity context) {
        super(context);
    }

    /**
     * masterId and comment are sent unchanged as master_id and comment. A null commonBack still
     * sends the report, but the result is dropped.
     */
    public void toReportMaster(int masterId, String comment, CommonBack<BaseResponseBean> commonBack) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/master_report", true);
        requestInfo.put("master_id", masterId);
        requestInfo.put("comment", comment);
        // A new request is built on each call, so two reports in a row do not share a request
        // object.
        request = new CustomRequest<>(BaseResponseBean.class, EntityType.ENTITY);
        postFrom(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (commonBack != null) {
                    commonBack.getSucc(data);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                // The listener's default failure handling runs first, and only then are the code
                // and message handed to the caller.
                super.requestFailed(code, bean, e, msg);
                if (commonBack != null) {
                    commonBack.getError(code, msg);
                }
            }
        });
    }
}
