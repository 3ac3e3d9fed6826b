/*
 * Pages the followed live streams and the followed short videos. The response class is fixed to a
 * ListDataBean envelope in the constructor, so each method only sets requestInfo and unwraps its
 * items with getListData. Live results go to the callback stored at construction, while video
 * results go to a callback passed with each call.
 */
package com.brilator.benben.ui.user.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.bean.ListDataBean;
import com.brilator.benben.ui.user.bean.LiveBean;
import com.brilator.benben.ui.user.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class LiveFollowPresenter extends BasePresenter {
    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null,
     * and getData results are then discarded.
     */
    private CommonBack<List<LiveBean>> mCommonBack;

    public LiveFollowPresenter(Activity context, CommonBack<List<LiveBean>> commonBack) {
        super(context, ListDataBean.class, EntityType.ENTITY);
        mCommonBack = commonBack;
    }


    /**
     * Leaves mCommonBack null, so it fits callers that only use getFollowVideoList, which takes
     * its own callback.
     */
    public LiveFollowPresenter(Activity context) {
        super(context, ListDataBean.class, EntityType.ENTITY);
    }

    /**
     * 获取关注直播列表
     *
     * @param page
     */
    public void getData(int page) {
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/609d0101e854c", true);
        // Only page is sent; LiveListPresenter.getFollowLiveListData uses this same endpoint.
        requestInfo.put("page", page);
        postFrom(false, new OnInterfaceRespListener<ListDataBean>() {

            @Override
            public void requestSuccess(ListDataBean response) {
                if (mCommonBack != null) {
                    // A null envelope yields a new empty list, so this branch never hands the
                    // callback null.
                    if (response != null) {
                        mCommonBack.getSucc(response.getListData(LiveBean.class));
                    } else {
                        mCommonBack.getSucc(new ArrayList<>());
                    }
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                super.requestFailed(code, bean, e, err);
                if (mCommonBack != null) {
                    mCommonBack.getError(code, err);
                }
            }
        });
    }

    /**
     * 获取关注短视频列表
     *
     * @param page
     * @param commonBack
     */
    public void getFollowVideoList(int page, CommonBack<List<VideoBean>> commonBack) {
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/609d0411d5e8b", true);
        requestInfo.put("page", page);
        // Uses the ListDataBean response class fixed in the constructor; only the item class
        // passed to getListData differs from getData.
        postFrom(false, new OnInterfaceRespListener<ListDataBean>() {
            @Override
            public void requestSuccess(ListDataBean response) {
                if (commonBack != null) {
                    if (response != null) {
                        commonBack.getSucc(response.getListData(VideoBean.class));
                    } else {
                        commonBack.getSucc(new ArrayList<>());
                    }
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                super.requestFailed(code, bean, e, err);
                // Failures reach the per-call callback with just the code and message, after the
                // superclass handler has run.
                if (commonBack != null) {
                    commonBack.getError(code, err);
                }
            }
        });
    }


}
