/*
 * Sends two POST requests, one for the notices of a category and one for a chat URL for a store,
 * and hands each raw response to an INoticeView. Both methods overwrite the inherited requestInfo
 * field before posting, so they share that state. Failures get only the base class handling and
 * the view is not told about them.
 */
package com.brilator.benben.ui.user.activity.message.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;

public class NoticeListPresenter extends BasePresenter implements INoticeListImpl {

    private INoticeView mView;

    /**
     * This form needs the Activity itself to implement INoticeView. The two-argument constructor
     * takes the receiver separately.
     */
    public NoticeListPresenter(Activity context) {
        super(context);
        mView = (INoticeView) context;
    }

    public NoticeListPresenter(Activity context, INoticeView mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void getNoticeList(int category_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d648c8d37977", true);
        // The category id is passed through unchanged as a number.
        requestInfo.put("category_id", category_id);
        post("正在获取...", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mView.getNoticeListResponse(bean);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {
                super.requestFailed(i, baseResponseBean, e, s);
            }
        });
    }

    @Override
    public void getChatUrl(int id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/5fdaaea1f1c36", true);
        // The id argument is sent under the parameter name store_id.
        requestInfo.put("store_id", id);
        post("正在获取...", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mView.getChatUrl(bean);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {
                super.requestFailed(i, baseResponseBean, e, s);
            }
        });
    }

}
