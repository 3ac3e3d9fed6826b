/*
 * Loads the fan list one page at a time and delivers it, as a List of FansBean, to the callback
 * set in the constructor. The base is configured for ListDataBean; each success unwraps it with
 * getListData, and a null body is turned into an empty list.
 */
package com.brilator.benben.ui.divination.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.bean.ListDataBean;
import com.brilator.benben.ui.divination.bean.FansBean;

import java.util.ArrayList;
import java.util.List;

public class FansPresenter extends BasePresenter {
    /**
     * Null is allowed; then both outcomes are ignored apart from the base failure handling.
     */
    private CommonBack<List<FansBean>> mCommonBack;

    public FansPresenter(Activity context, CommonBack<List<FansBean>> back) {
        super(context, ListDataBean.class, EntityType.ENTITY);
        this.mCommonBack = back;
    }
    public void getFansList(int page) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/6098d94cb524a", true);
        // Only page is sent, and requestInfo is rebuilt on each call, so no earlier parameter
        // carries over.
        requestInfo.put("page", page);
        postFrom(false, new OnInterfaceRespListener<ListDataBean>() {
            @Override
            public void requestSuccess(ListDataBean data) {
                if (mCommonBack != null) {
                    if (data != null) {
                        mCommonBack.getSucc(data.getListData(FansBean.class));
                    } else {
                        mCommonBack.getSucc(new ArrayList<>());
                    }
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String errMsg) {
                // Runs the inherited failure handling before forwarding what and errMsg.
                super.requestFailed(what, baseResponseBean, e, errMsg);
                if (mCommonBack != null) {
                    mCommonBack.getError(what, errMsg);
                }
            }
        });
    }
}
