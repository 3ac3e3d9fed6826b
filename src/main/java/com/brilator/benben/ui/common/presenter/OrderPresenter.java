/*
 * Requests an order's details by order number and order type, and passes either a
 * ConsultOrderDetBean or the failure code and URL to a callback.
 */
package com.brilator.benben.ui.common.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.bean.ConsultOrderDetBean;

/**
 * 订单
 */
public class OrderPresenter extends BasePresenter {
    /**
     * The class and entity type given here go to the base presenter. getOrderDetail builds no
     * request of its own, so the parsing depends on what the caller passes here.
     */
    public OrderPresenter(Activity context, Class mClass, EntityType listType) {
        super(context, mClass, listType);
    }

    /**
     * 获取订单详情
     *
     * @param order_type 订单类型
     * @param commonBack
     */
    public void getOrderDetail(String order_sn, String order_type, final CommonBack<ConsultOrderDetBean> commonBack) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d88ab98cbb1f", true);
        requestInfo.put("order_sn", order_sn);
        requestInfo.put("order_type", order_type);
        // The listener is typed as ConsultOrderDetBean whatever the constructor arguments were, so
        // they need to describe that same single object.
        postFrom(true, new OnInterfaceRespListener<ConsultOrderDetBean>() {
            @Override
            public void requestSuccess(ConsultOrderDetBean objectList) {
                if (commonBack != null) {
                    commonBack.getSucc(objectList);
                }
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean data, Exception e, String url) {
                super.requestFailed(responseCode, data, e, url);
                if (commonBack != null) {
                    commonBack.getError(responseCode, url);
                }
            }
        });
    }


}
