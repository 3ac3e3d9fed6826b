/*
 * Posts a master_id to a follow endpoint and hands the parsed MasterFollowBean, or the failure
 * code and message, to the caller's CommonBack.
 */
package com.brilator.benben.ui.user.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.user.activity.master.bean.MasterFollowBean;

/**
 * 关注
 */
public class FollowPresenter extends BasePresenter {


    public FollowPresenter(Activity context) {
        super(context);
    }

    /**
     * Only master_id is sent, with no follow or unfollow flag, so the returned MasterFollowBean is
     * the caller's only view of the result.
     */
    public void masterFollow(String masterId, CommonBack<MasterFollowBean> commommonBack) {
        request = new CustomRequest<MasterFollowBean>(MasterFollowBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/6098a93411de5", true);
        requestInfo.put("master_id", masterId);
        postFrom(true, new OnInterfaceRespListener<MasterFollowBean>() {
            @Override
            public void requestSuccess(MasterFollowBean response) {
                // A null callback is allowed; the request is still sent.
                if (commommonBack != null) {
                    commommonBack.getSucc(response);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                // super.requestFailed runs before the callback, which gets only the code and
                // message.
                super.requestFailed(code, bean, e, err);
                if (commommonBack != null) {
                    commommonBack.getError(code, err);
                }
            }
        });
    }
}
