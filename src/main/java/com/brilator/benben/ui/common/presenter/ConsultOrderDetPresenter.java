/*
 * Loads and changes one consult order: it fetches details and cancel reasons, and cancels, deletes
 * or completes the order, each as a single POST whose result goes to a callback. Every method
 * rewrites the inherited requestInfo. Only the methods that parse a typed result also replace the
 * inherited request. Cancel reasons are returned through mCommonBack, which only the two-argument
 * constructor sets, while the other methods take their callback on each call. The isNew flag picks
 * between two endpoint paths for details and delete.
 */
package com.brilator.benben.ui.common.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.interfaces.CommonBackLoading;
import com.brilator.benben.ui.common.bean.CancelBean;
import com.brilator.benben.ui.common.bean.ConsultOrderDetBean;

import java.util.ArrayList;
import java.util.List;

public class ConsultOrderDetPresenter extends BasePresenter {

    /**
     * Receives the cancel reasons together with the isLoading flag and order_sn of the call that
     * asked for them.
     */
    private CommonBackLoading<List<CancelBean>> mCommonBack;

    public ConsultOrderDetPresenter(Activity context) {
        super(context);
    }

    /**
     * The String LIST type matches getCancelData, which gets the
     * reasons back as plain strings. With the one-argument constructor, mCommonBack is null and
     * the reasons are dropped.
     */
    public ConsultOrderDetPresenter(Activity context, CommonBackLoading<List<CancelBean>> commonBack) {
        super(context, String.class, EntityType.LIST);
        mCommonBack = commonBack;
    }

    /**
     * 获取订单详情
     *
     * @param order_sn       订单sn
     * @param isNew          true 新接口  false旧接口
     * @param mDetCommonBack
     */
    public void getDetData(String order_sn, boolean isNew,
                           CommonBack<ConsultOrderDetBean> mDetCommonBack) {
        // true selects the first path and false the second. The same order_sn parameter is sent to
        // either one.
        String url = isNew ? "v2/609897f93a667" : "v2/6098db420a003";  //订单新旧接口
        // Parses a single ConsultOrderDetBean object rather than a list.
        request = new CustomRequest<>(ConsultOrderDetBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(url, true);
        requestInfo.put("order_sn", order_sn);
        postFrom(true, new OnInterfaceRespListener<ConsultOrderDetBean>() {
            @Override
            public void requestSuccess(ConsultOrderDetBean consultOrderDetBean) {
                if (mDetCommonBack != null) {
                    mDetCommonBack.getSucc(consultOrderDetBean);
                }
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean data, Exception e, String url) {
                super.requestFailed(responseCode, data, e, url);
                if (mDetCommonBack != null) {
                    mDetCommonBack.getError(responseCode, url);
                }
            }
        });
    }

    /**
     * 获取取消列表
     *
     * @param type      1理由2退款理由
     * @param isLoading true加载框，false无加载框
     */
    public void getCancelData(String order_sn, int type, boolean isLoading) {
        // The server returns the reasons as a plain string list, which is converted to CancelBean
        // below.
        request = new CustomRequest<>(String.class, EntityType.LIST);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/6098e783b7eed", true);
        // Only type is sent. order_sn is not part of the request and is only passed back to the
        // callback.
        requestInfo.put("type", type);
        OnInterfaceRespListener listener = new OnInterfaceRespListener<List<String>>() {
            @Override
            public void requestSuccess(List<String> strings) {
                // With no callback the conversion is skipped entirely.
                if (mCommonBack != null) {
                    // Each string becomes one CancelBean holding that reason, in server order. For
                    // example, ["A", "B"] gives two beans with reasons A and B. An empty list
                    // yields an empty result that is still delivered.
                    List<CancelBean> list = new ArrayList<>();
                    for (String s : strings) {
                        CancelBean bean = new CancelBean();
                        bean.setReason(s);
                        list.add(bean);
                    }
                    mCommonBack.getSucc(list, isLoading, order_sn);
                }
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean data, Exception e, String url) {
                super.requestFailed(responseCode, data, e, url);
                if (mCommonBack != null) {
                    mCommonBack.getError(responseCode, url, isLoading, order_sn);
                }
            }
        };
        // When isLoading is true the request goes through postFrom with true. When it is false it
        // goes through postFromNoToast with false, so the two paths differ in both the method and
        // the flag.
        if (isLoading) {
            postFrom(true, listener);
        } else {
            postFromNoToast(false, listener);
        }
    }

    /**
     * 取消订单
     *
     * @param order_sn
     * @param reason       原因
     * @param commonBack
     */
    public void cancelOrder(String order_sn, String reason, final CommonBack<Object> commonBack) {
        // No request object is assigned here, so the post uses whatever the inherited request
        // field holds from the constructor or the previous call.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/60989ce8a3f3d", true);
        requestInfo.put("order_sn", order_sn);
        requestInfo.put("reason", reason);
        postFrom(true, new OnInterfaceRespListener<Object>() {
            @Override
            public void requestSuccess(Object object) {
                if (commonBack != null) {
                    commonBack.getSucc(object);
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

    /**
     * 删除订单
     *
     * @param order_sn
     * @param isNew      true 新接口  false旧接口
     * @param commonBack
     */
    public void deleteOrder(String order_sn, boolean isNew, final CommonBack<Object> commonBack) {
        // Chooses between the new and old paths the same way getDetData does.
        String url = isNew ? "v2/60989f3687869" : "v2/6098de013fe97";  //订单新旧接口
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(url, true);
        requestInfo.put("order_sn", order_sn);
        postFrom(true, new OnInterfaceRespListener<Object>() {
            @Override
            public void requestSuccess(Object object) {
                if (commonBack != null) {
                    commonBack.getSucc(object);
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

    /**
     * 完成订单
     *
     * @param order_sn
     * @param commonBack
     */
    public void completeOrder(String order_sn, final CommonBack<Object> commonBack) {
        // As in cancelOrder, the parsing relies on the inherited request field left by the
        // constructor or an earlier call.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/60989b87ae3e9", true);
        requestInfo.put("order_sn", order_sn);
        postFrom(true, new OnInterfaceRespListener<Object>() {
            @Override
            public void requestSuccess(Object object) {
                if (commonBack != null) {
                    commonBack.getSucc(object);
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
