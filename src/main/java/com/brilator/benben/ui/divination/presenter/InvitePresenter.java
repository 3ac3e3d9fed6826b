/*
 * Fetches a member's details as a MemberDetailsBean and hands them to the callback stored at
 * construction. The only parameter is an optional user_id. Success and failure both end at that
 * callback, failure after the base handling.
 */
package com.brilator.benben.ui.divination.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.StringUtils;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.divination.bean.MemberDetailsBean;

public class InvitePresenter extends BasePresenter {
    private CommonBack<MemberDetailsBean> mCommonBack;

    public InvitePresenter(Activity context, CommonBack<MemberDetailsBean> back) {
        super(context, MemberDetailsBean.class, EntityType.ENTITY);
        this.mCommonBack = back;
    }

    /**
     * @param user_id : 用户id，查的他人信息, 查自己则无需传
     */
    public void getUserDet(String user_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5c78c4772da97", true);
        // A user_id that StringUtils.isEmpty judges empty leaves the key out entirely rather than
        // sending a blank value.
        if (!StringUtils.isEmpty(user_id)) {
            requestInfo.put("user_id", user_id);
        }
        // Posts with true as the first argument, as ExtensionPresenter and LiveEndPresenter do,
        // while the other presenters here pass false.
        postFrom(true, new OnInterfaceRespListener<MemberDetailsBean>() {

            @Override
            public void requestSuccess(MemberDetailsBean data) {
                if (mCommonBack != null) {
                    mCommonBack.getSucc(data);
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String errMsg) {
                super.requestFailed(what, baseResponseBean, e, errMsg);
                if (mCommonBack != null) {
                    mCommonBack.getError(what, errMsg);
                }
            }
        });
    }
}
