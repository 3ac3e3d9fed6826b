/*
 * Pages the general live list, optionally filtered by category, and the followed live list. Both
 * methods reuse the ListDataBean response class fixed in the constructor, set only requestInfo,
 * and deliver LiveBean lists to the single callback stored at construction. A screen that uses
 * both methods therefore receives both result sets through the same callback and cannot tell them
 * apart by the callback alone.
 */
package com.brilator.benben.ui.user.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.bean.ListDataBean;
import com.brilator.benben.ui.user.bean.LiveBean;

import java.util.ArrayList;
import java.util.List;

public class LiveListPresenter extends BasePresenter {

    /**
     * Given at construction and may be null; every delivery checks it first.
     */
    private CommonBack<List<LiveBean>> mCommonBack;

    public LiveListPresenter(Activity context, CommonBack<List<LiveBean>> commonBack) {
        super(context, ListDataBean.class, EntityType.ENTITY);
        mCommonBack = commonBack;
    }


    /**
     * 获取直播列表
     * cid:分类 ID,为空时不传
     *
     * @param page
     * @param cid
     * @param type
     */
    public void getData(int page, String cid, String type) {

        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/5fcb4bde8640a", false);

        requestInfo.put("page", page);
        // cid is left out when null or empty, so the list is not filtered by category; type is
        // always sent as given.
        if (!TextUtils.isEmpty(cid)) {
            requestInfo.put("cid", cid);
        }
        requestInfo.put("type", type);
        postFrom(false, new OnInterfaceRespListener<ListDataBean>() {

            @Override
            public void requestSuccess(ListDataBean response) {
                if (mCommonBack != null) {
                    // A null envelope becomes an empty list rather than a null callback argument.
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
     * 获取关注直播列表
     *
     * @param page
     */
    public void getFollowLiveListData(int page) {
        // Same endpoint and handling as LiveFollowPresenter.getData; results go to mCommonBack,
        // the same callback that getData uses.
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/609d0101e854c", true);
        requestInfo.put("page", page);
        postFrom(false, new OnInterfaceRespListener<ListDataBean>() {

            @Override
            public void requestSuccess(ListDataBean response) {
                if (mCommonBack != null) {
                    if (response != null) {
                        mCommonBack.getSucc(response.getListData(LiveBean.class));
                    } else {
                        mCommonBack.getSucc(new ArrayList<>());
                    }
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                // The superclass handler runs first; the callback sees only the code and message.
                super.requestFailed(code, bean, e, err);
                if (mCommonBack != null) {
                    mCommonBack.getError(code, err);
                }
            }
        });
    }

}
