/*
 * Runs the three requests of the master page, all built the same way. Each one builds a fresh
 * request info for a fixed endpoint, adds its parameters, sets a typed CustomRequest for the
 * expected bean, then calls postFrom with true. Every success or failure goes to the single view
 * interface, and the base failure handling runs before the view's error method. All three calls
 * write the base presenter's shared requestInfo and request fields, so each method sets both
 * before posting.
 */
package com.brilator.benben.ui.user.activity.master.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.ui.user.activity.master.bean.MasterDetailsBean;
import com.brilator.benben.ui.user.activity.master.bean.MasterFollowBean;
import com.brilator.benben.ui.user.activity.master.bean.OrederDetailBean;

/**
 * Master profile page: the master's details, follow / unfollow, and the detail of the consult
 * order just created for the payment screen.
 */
public class MasterDetailsPresenter extends BasePresenter {
    /**
     * Receives every result and is never null-checked here, so the constructor must be given a
     * non-null view.
     */
    private IMasterDetailsInfoView iMasterDetailsInfoView;

    public MasterDetailsPresenter(Activity context, IMasterDetailsInfoView iMasterDetailsInfoView) {
        super(context);
        this.iMasterDetailsInfoView = iMasterDetailsInfoView;
    }

    /**
     * 大师详情
     */
    public void goMasterCort(int masterId) {
        // Assigned anew before each request, because requestInfo and request are base-presenter
        // fields shared by all three methods.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/master_details", true);
        requestInfo.put("master_id", masterId);
        // Uses ENTITY, not the LIST used for uploads in BindActivity, so the listener is typed to
        // a single MasterDetailsBean.
        request = new CustomRequest<>(MasterDetailsBean.class, EntityType.ENTITY);
        postFrom(true, new OnInterfaceRespListener<MasterDetailsBean>() {
            @Override
            public void requestSuccess(MasterDetailsBean data) {
                iMasterDetailsInfoView.goMasterDetailsSuccess(data);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                // The base handling runs first, then the view's error method gets the same four
                // values.
                super.requestFailed(code, bean, e, msg);
                iMasterDetailsInfoView.goMasterDetailsError(code, bean, e, msg);
            }
        });
    }

    /**
     * 关注 / 取消关注
     */
    public void goMasterFollow(int masterId) {
        // The same call both follows and unfollows; the new state comes back in MasterFollowBean's
        // follow field.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/6098a93411de5", true);
        requestInfo.put("master_id", masterId);
        request = new CustomRequest<>(MasterFollowBean.class, EntityType.ENTITY);
        postFrom(true, new OnInterfaceRespListener<MasterFollowBean>() {
            @Override
            public void requestSuccess(MasterFollowBean data) {
                iMasterDetailsInfoView.goMasterFollowSuccess(data);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMasterDetailsInfoView.goMasterFollowError(code, bean, e, msg);
            }
        });
    }

    /**
     * 咨询订单详情 (order_type 17)
     */
    public void getOrdeDetail(String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d88ab98cbb1f", true);
        requestInfo.put("order_sn", orderSn);
        // The order type is a fixed value, so this method serves only that kind of order; orderSn
        // is passed on unchanged.
        requestInfo.put("order_type", "17");
        request = new CustomRequest<>(OrederDetailBean.class, EntityType.ENTITY);
        postFrom(true, new OnInterfaceRespListener<OrederDetailBean>() {
            @Override
            public void requestSuccess(OrederDetailBean data) {
                iMasterDetailsInfoView.goOrderDetailSuccess(data);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMasterDetailsInfoView.goOrderDetailError(code, bean, e, msg);
            }
        });
    }

    /**
     * Has one success and one error method per request. Each error method receives the same code,
     * bean, exception and message that requestFailed got.
     */
    public interface IMasterDetailsInfoView {
        void goMasterDetailsSuccess(MasterDetailsBean data);

        void goMasterDetailsError(int code, BaseResponseBean bean, Exception e, String msg);

        void goMasterFollowSuccess(MasterFollowBean data);

        void goMasterFollowError(int code, BaseResponseBean bean, Exception e, String msg);

        void goOrderDetailSuccess(OrederDetailBean data);

        void goOrderDetailError(int code, BaseResponseBean bean, Exception e, String msg);
    }
}
