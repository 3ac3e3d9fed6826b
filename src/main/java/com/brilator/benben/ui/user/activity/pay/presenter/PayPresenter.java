/*
 * Sends the payment requests of the pay screens. Each method reassigns the inherited requestInfo
 * map for one v2 endpoint, adds its parameters, sets the inherited request to the reply type and
 * posts it. The listener then forwards the parsed reply or the failure to a view. Order creation
 * reports to IPayInfoView; the balance, WeChat and Alipay calls report to
 * IWxZfbBalancePayInfoView. The constructor chosen decides which views are set. A call whose view
 * is null still posts its request, but the null checks drop the result. requestInfo and request
 * must both be set before postFrom runs.
 */
package com.brilator.benben.ui.user.activity.pay.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.ui.user.activity.pay.bean.BalancePayBean;
import com.brilator.benben.ui.user.activity.pay.bean.PayOrderBean;
import com.brilator.benben.ui.user.activity.pay.bean.WxPayBean;

import java.util.Map;

/**
 * Creates orders and pays them. Order creation reports to IPayInfoView, the three ways of paying
 * (balance, WeChat, Alipay) report to IWxZfbBalancePayInfoView.
 */
public class PayPresenter extends BasePresenter {
    /**
     * Null when the presenter was built with only the pay-method view; goPayOrder then posts the
     * order but reports nothing.
     */
    private IPayInfoView iPayInfoView;
    /**
     * Null when the presenter was built with only the order view; the three pay methods then post
     * but report nothing.
     */
    private IWxZfbBalancePayInfoView iWxZfbBalancePayInfoView;

    public PayPresenter(Activity context, IPayInfoView iPayInfoView) {
        super(context);
        this.iPayInfoView = iPayInfoView;
    }

    public PayPresenter(Activity context, IWxZfbBalancePayInfoView iWxZfbBalancePayInfoView) {
        super(context);
        this.iWxZfbBalancePayInfoView = iWxZfbBalancePayInfoView;
    }

    /**
     * Sets both views, so order creation and the pay calls can all report through one presenter.
     */
    public PayPresenter(Activity context, IPayInfoView iPayInfoView, IWxZfbBalancePayInfoView iWxZfbBalancePayInfoView) {
        super(context);
        this.iPayInfoView = iPayInfoView;
        this.iWxZfbBalancePayInfoView = iWxZfbBalancePayInfoView;
    }

    /**
     * 创建订单: order_type, order_info / product_id / order_money, is_wholesale as the caller gives them.
     */
    public void goPayOrder(Map<String, Object> params) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/pay_order", true);
        // Copies every entry of the caller's map. A key the request info already holds takes the
        // caller's value.
        requestInfo.putAll(params);
        // The reply is parsed into PayOrderBean, which requestSuccess receives and hands to
        // goPaySuccess.
        request = new CustomRequest<>(PayOrderBean.class, EntityType.ENTITY);
        postFrom(true, new OnInterfaceRespListener<PayOrderBean>() {
            @Override
            public void requestSuccess(PayOrderBean data) {
                if (iPayInfoView != null) {
                    iPayInfoView.goPaySuccess(data);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                // Runs the listener's own failure handling first, then passes the same code, bean,
                // exception and message to the view.
                super.requestFailed(code, bean, e, msg);
                if (iPayInfoView != null) {
                    iPayInfoView.goPayError(code, bean, e, msg);
                }
            }
        });
    }

    /**
     * 余额支付
     */
    public void goBalancePay(String orderSn, String payPassword) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/pay_balance", true);
        requestInfo.put("order_sn", orderSn);
        // The payment password is sent as a form field beside the order number.
        requestInfo.put("pay_password", payPassword);
        request = new CustomRequest<>(BalancePayBean.class, EntityType.ENTITY);
        postFrom(true, new OnInterfaceRespListener<BalancePayBean>() {
            @Override
            public void requestSuccess(BalancePayBean data) {
                if (iWxZfbBalancePayInfoView != null) {
                    iWxZfbBalancePayInfoView.goBalancepaySuccess(data);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                if (iWxZfbBalancePayInfoView != null) {
                    iWxZfbBalancePayInfoView.goBalancepayError(code, bean, e, msg);
                }
            }
        });
    }

    /**
     * 微信支付参数
     */
    public void goPayWxpay(String orderSn, String payType) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/pay_wx", true);
        requestInfo.put("order_sn", orderSn);
        requestInfo.put("pay_type", payType);
        // The reply is parsed into WxPayBean, whose string fields reach the view unchanged.
        request = new CustomRequest<>(WxPayBean.class, EntityType.ENTITY);
        postFrom(true, new OnInterfaceRespListener<WxPayBean>() {
            @Override
            public void requestSuccess(WxPayBean data) {
                if (iWxZfbBalancePayInfoView != null) {
                    iWxZfbBalancePayInfoView.goWxpaySuccess(data);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                if (iWxZfbBalancePayInfoView != null) {
                    iWxZfbBalancePayInfoView.goWxpayError(code, bean, e, msg);
                }
            }
        });
    }

    /**
     * 支付宝支付: the reply's data is the order string for PayTask.
     */
    public void goZfbpay(String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/pay_ali", true);
        requestInfo.put("order_sn", orderSn);
        // Parsed as the bare BaseResponseBean because the Alipay reply has no typed payload; the
        // view reads the order string from it.
        request = new CustomRequest<>(BaseResponseBean.class, EntityType.ENTITY);
        postFrom(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (iWxZfbBalancePayInfoView != null) {
                    iWxZfbBalancePayInfoView.goZfbpaySuccess(data);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                if (iWxZfbBalancePayInfoView != null) {
                    iWxZfbBalancePayInfoView.goZfbpayError(code, bean, e, msg);
                }
            }
        });
    }

    /**
     * Callbacks for order creation; the error method gets the same values that requestFailed
     * received.
     */
    public interface IPayInfoView {
        void goPaySuccess(PayOrderBean data);

        void goPayError(int code, BaseResponseBean bean, Exception e, String msg);
    }

    /**
     * One success and error pair for each way of paying; each error method gets the values
     * requestFailed received.
     */
    public interface IWxZfbBalancePayInfoView {
        void goBalancepaySuccess(BalancePayBean data);

        void goBalancepayError(int flag, BaseResponseBean bean, Exception e, String msg);

        void goWxpaySuccess(WxPayBean data);

        void goWxpayError(int flag, BaseResponseBean bean, Exception e, String msg);

        void goZfbpaySuccess(BaseResponseBean data);

        void goZfbpayError(int flag, BaseResponseBean bean, Exception e, String msg);
    }
}
