/*
 * Loads paged lists of two kinds, BiddingBean and WantBiddingBean, through the inherited request
 * machinery. Presenters that fix their response class in the constructor work differently: each
 * method here first sets request to a CustomRequest for ListDataBean, then rebuilds requestInfo,
 * then calls postFrom. Results go to a callback passed with each call rather than one stored in a
 * field.
 */
package com.brilator.benben.ui.divination.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.bean.ListDataBean;
import com.brilator.benben.ui.divination.bean.BiddingBean;
import com.brilator.benben.ui.divination.bean.WantBiddingBean;

import java.util.ArrayList;
import java.util.List;

public class BiddingPresenter extends BasePresenter {

    public BiddingPresenter(Activity context) {
        super(context);
    }

    /**
     * 不传用户ID，只查自己的
     *
     * @param page
     * @param back
     */
    public void getBiddingList(int page, final CommonBack<List<BiddingBean>> back) {
        // Passing null as userId means the user_id key is never added, because
        // TextUtils.isEmpty(null) is true.
        getBiddingList(page, null, back);
    }

    public void getBiddingList(int page, String userId, final CommonBack<List<BiddingBean>> commonBack) {
        // Replaces the request left by any earlier call on this instance; the ListDataBean it
        // targets is unwrapped with getListData in the success handler.
        request = new CustomRequest<>(ListDataBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/609cc97b4da6e", true);
        requestInfo.put("page", page);
        // Both null and "" skip user_id, so getBiddingList(1, "", back) sends the same parameters
        // as getBiddingList(1, back).
        if (!TextUtils.isEmpty(userId)){
            requestInfo.put("user_id", userId);
        }
        postFrom(false, new OnInterfaceRespListener<ListDataBean>() {
            @Override
            public void requestSuccess(ListDataBean data) {
                if (commonBack != null) {
                    // A null body is reported as success with an empty ArrayList, so the callback
                    // is not handed null for that case.
                    if (data != null) {
                        commonBack.getSucc(data.getListData(BiddingBean.class));
                    } else {
                        commonBack.getSucc(new ArrayList<>());
                    }
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String errMsg) {
                // The base failure handling runs first, then the code and message are forwarded; a
                // null callback only skips the forwarding.
                super.requestFailed(what, baseResponseBean, e, errMsg);
                if (commonBack != null) {
                    commonBack.getError(what, errMsg);
                }
            }
        });
    }

    /**
     * 查询其他人想撞
     */
    public void getWantBiddingList(int page, final CommonBack<List<WantBiddingBean>> commonBack) {
        // Same sequence as getBiddingList, but against its own endpoint and with no user filter;
        // only page is sent.
        request = new CustomRequest<>(ListDataBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/609ce1bb16526", true);
        requestInfo.put("page", page);
        postFrom(false, new OnInterfaceRespListener<ListDataBean>() {
            @Override
            public void requestSuccess(ListDataBean data) {
                if (commonBack != null) {
                    if (data != null) {
                        commonBack.getSucc(data.getListData(WantBiddingBean.class));
                    } else {
                        commonBack.getSucc(new ArrayList<>());
                    }
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String errMsg) {
                super.requestFailed(what, baseResponseBean, e, errMsg);
                if (commonBack != null) {
                    commonBack.getError(what, errMsg);
                }
            }
        });
    }
}
