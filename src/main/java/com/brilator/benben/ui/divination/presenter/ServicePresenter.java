/*
 * Reads the list of service prices and updates the price of one service. Unlike the other
 * presenters in this package, neither method builds a CustomRequest. Only requestInfo is
 * reassigned per call, so the request field keeps whatever state it had before the call, starting
 * from the entity class and type given to the constructor. Both methods relay success to getSucc
 * and, after the base handling, relay failure to getError.
 */
package com.brilator.benben.ui.divination.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.divination.bean.ServiceBean;

import java.util.List;

/**
 * 服务价格请求
 */
public class ServicePresenter extends BasePresenter {
    /**
     * This is the only constructor. The entity class and type given here are passed to
     * BasePresenter, and no method in this class replaces request afterwards.
     */
    public ServicePresenter(Activity activity, Class entityClass, EntityType entityType) {
        super(activity, entityClass, entityType);
    }


    /**
     * 获取服务价格列表
     * @param commonBack
     */
    public void getServiceList(CommonBack<List<ServiceBean>> commonBack) {
        // No parameters are added to the map for this call.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/609e2a81cd85b", true);

        postFrom(true, new OnInterfaceRespListener<List<ServiceBean>>() {
            @Override
            public void requestSuccess(List<ServiceBean> s) {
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


    /**
     * 设置价格
     * @param id
     * @param price
     * @param commonBack
     */
    public void setServicePrice(String id, String price, CommonBack<Object> commonBack) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/609e2abd8d611", true);
        // The service is identified by "cid". The price is sent as a string exactly as given, with
        // no format check here.
        requestInfo.put("cid", id);
        requestInfo.put("price", price);

        // The listener is typed for a List<ServiceBean>, and whatever it receives is passed on to
        // a CommonBack<Object>.
        postFrom(true, new OnInterfaceRespListener<List<ServiceBean>>() {
            @Override
            public void requestSuccess(List<ServiceBean> s) {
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
