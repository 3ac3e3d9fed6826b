/*
 * Loads one page of messages of a given type and deletes a message by id. Each method stores its
 * request setup in the inherited request and requestInfo fields before calling get or post. Page
 * results and errors go to the hosting Activity through CommonBack. Delete results and errors go
 * to the callback passed with each call, so each caller gets its own outcome.
 */
package com.brilator.benben.ui.user.activity.message.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.bean.ResponseBean;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.user.activity.message.bean.MessageContentData;

public class MsgContentListPresenter extends BasePresenter implements IMsgContentListImpl {

    private CommonBack<MessageContentData> mView;

    public MsgContentListPresenter(Activity context) {
        super(context);
        // The Activity must implement CommonBack. The cast cannot check the type argument, so an
        // Activity declared for a different type fails only when getSucc runs.
        mView = (CommonBack<MessageContentData>) context;
    }

    @Override
    public void getMessageList(int mPage, int msgType) {
        request = new CustomRequest<>(MessageContentData.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cc56966e9287", true);
        // The caller's page number and message type are sent unchanged as page and msgtype.
        requestInfo.put("page", mPage);
        requestInfo.put("msgtype", msgType);
        get("正在获取...", new OnInterfaceRespListener<MessageContentData>() {

            @Override
            public void requestSuccess(MessageContentData bean) {
                mView.getSucc(bean);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {
                super.requestFailed(i, baseResponseBean, e, s);
                // The hosting Activity also gets the error code and message, after the base class
                // has handled the failure.
                mView.getError(i, s);
            }
        });
    }

    @Override
    public void goDeleteMsg(int id, CommonBack<ResponseBean> back) {
        request = new CustomRequest<>(BaseResponseBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cc56bffbfe7a", true);
        // The id of the message to delete is the only parameter this request sends.
        requestInfo.put("id", id);
        post("", new OnInterfaceRespListener<ResponseBean>() {

            @Override
            public void requestSuccess(ResponseBean responseBean) {
                back.getSucc(responseBean);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {
                // Failures also reach the caller, with the code and message.
                super.requestFailed(i, baseResponseBean, e, s);
                back.getError(i, s);
            }
        });
    }
}
