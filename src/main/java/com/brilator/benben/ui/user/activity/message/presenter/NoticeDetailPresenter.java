/*
 * Fetches the details of one notice by id with a POST and passes the raw response to the hosting
 * Activity. The Activity must implement INoticeDetailView, or the constructor's cast throws
 * ClassCastException. Failures get only the base class handling, so the view receives nothing when
 * a request fails.
 */
package com.brilator.benben.ui.user.activity.message.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;

public class NoticeDetailPresenter  extends BasePresenter implements INoticeDetailImpl{

    private INoticeDetailView mView;

    public NoticeDetailPresenter(Activity context) {
        super(context);
        mView = (INoticeDetailView) context;
    }

    @Override
    public void getNoticeDetail(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d64a46459991", true);
        // The id is sent exactly as the caller gave it, as a string.
        requestInfo.put("id", id);
        post("正在获取...", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mView.getNoticeDetailResponse(bean);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {
                super.requestFailed(i, baseResponseBean, e, s);
            }
        });
    }
}
