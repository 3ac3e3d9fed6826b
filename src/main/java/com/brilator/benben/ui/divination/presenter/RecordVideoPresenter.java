/*
 * Fetches the details of one recorded video by its record id and hands the parsed PastVideoBean to
 * a CommonBack. The call sets the inherited request and requestInfo fields and then posts. On
 * failure, the base handling runs before the caller's getError.
 */
package com.brilator.benben.ui.divination.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.divination.bean.PastVideoBean;

/**
 * 录播
 */
public class RecordVideoPresenter extends BasePresenter {


    public RecordVideoPresenter(Activity activity) {
        super(activity);
    }


    /**
     * 获取视频信息
     * @param recordId
     * @param commonBack
     */
    public void getLiveVideoInfo(String recordId, CommonBack<PastVideoBean> commonBack) {
        // The request is rebuilt on every call, so the reply is always parsed as a PastVideoBean.
        request = new CustomRequest<>(PastVideoBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/609cd04bbaa92", true);
        // The record id is the only parameter added to the map.
        requestInfo.put("record_id", recordId);

        // With a null commonBack the request still goes out, but its result is dropped.
        postFrom(true, new OnInterfaceRespListener<PastVideoBean>() {
            @Override
            public void requestSuccess(PastVideoBean s) {
                if (commonBack != null)
                    commonBack.getSucc(s);

            }


            @Override
            public void requestFailed(int succCode, BaseResponseBean baseBean, Exception e, String errorMsg) {
                super.requestFailed(succCode, baseBean, e, errorMsg);
                if (commonBack != null) {
                    commonBack.getError(succCode, errorMsg);
                }
            }
        });
    }



}
