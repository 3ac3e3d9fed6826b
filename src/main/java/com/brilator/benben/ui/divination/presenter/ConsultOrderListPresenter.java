/*
 * Loads paged order lists of DivinationHomeOrderBean from two endpoints. getData can also filter
 * by keyword, while getUserData sends only page and status. Both methods share the callback set in
 * the constructor, so a view that uses both receives their results through the same getSucc and
 * must tell them apart itself. The base class is given ListDataBean as the response class, and
 * each success handler unwraps it into the element list.
 */
package com.brilator.benben.ui.divination.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.bean.ListDataBean;
import com.brilator.benben.ui.divination.bean.DivinationHomeOrderBean;

import java.util.ArrayList;
import java.util.List;

public class ConsultOrderListPresenter extends BasePresenter {
    /**
     * Single sink for both methods; when it is null, results are dropped.
     */
    private CommonBack<List<DivinationHomeOrderBean>> mCommonBack;

    public ConsultOrderListPresenter(Activity context, CommonBack<List<DivinationHomeOrderBean>> back) {
        super(context, ListDataBean.class, EntityType.ENTITY);
        this.mCommonBack = back;
    }

    // 按状态获取订单列表，可带关键词
    public void getData(int page, String status, String key) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/6098da3987949", true);
        requestInfo.put("page", page);
        // order_status is put on every call whatever status holds, unlike keyword below.
        requestInfo.put("order_status", status);
        // keyword is added only when non-empty, so getData(1, status, null) and getData(1, status,
        // "") both send just page and order_status.
        if (!TextUtils.isEmpty(key)) {
            requestInfo.put("keyword", key);
        }
        postFrom(false, new OnInterfaceRespListener<ListDataBean>() {
            @Override
            public void requestSuccess(ListDataBean data) {
                if (mCommonBack != null) {
                    // A null body becomes an empty list, so the view sees a page where nothing was
                    // parsed the same way as an empty page.
                    if (data != null) {
                        mCommonBack.getSucc(data.getListData(DivinationHomeOrderBean.class));
                    } else {
                        mCommonBack.getSucc(new ArrayList<>());
                    }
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

    /**
     * Same flow as getData against a separate endpoint, with no keyword parameter at all.
     */
    public void getUserData(int page, String status) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/60988f2969211", true);
        requestInfo.put("page", page);
        requestInfo.put("order_status", status);
        postFrom(false, new OnInterfaceRespListener<ListDataBean>() {
            @Override
            public void requestSuccess(ListDataBean data) {
                if (mCommonBack != null) {
                    if (data != null) {
                        mCommonBack.getSucc(data.getListData(DivinationHomeOrderBean.class));
                    } else {
                        mCommonBack.getSucc(new ArrayList<>());
                    }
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
