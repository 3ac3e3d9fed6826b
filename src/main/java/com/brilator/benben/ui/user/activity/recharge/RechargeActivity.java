/*
 * Lets the user top up a balance with either a preset amount fetched from the server or a typed
 * amount, then pays through WeChat or Alipay. Startup builds the preset grid, creates the pay
 * presenter with a WxZfbBalancePay callback object and requests the presets; the first returned
 * preset is pre-selected. The recharge button creates an order via goPayOrder, and goPaySuccess
 * then starts WeChat or Alipay according to the field pay. Alipay runs on a worker thread and
 * reports through a Handler, which opens the wallet on success.
 */
package com.brilator.benben.ui.user.activity.recharge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brilator.benben.R;
import com.brilator.benben.common.PayResult;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.pay.bean.BalancePayBean;
import com.brilator.benben.ui.user.activity.pay.bean.PayOrderBean;
import com.brilator.benben.ui.user.activity.pay.bean.WxPayBean;
import com.brilator.benben.ui.user.activity.pay.presenter.PayPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
        * 充值页面*
*/
public class RechargeActivity extends BaseActivity implements PayPresenter.IPayInfoView, CommonBack<List<RechargeBean>> {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.tv_ercharge)
    TextView tvErcharge;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    /**
     * Starts empty and is replaced by the server list in getSucc. The isSelect flags on its items
     * decide which preset gets ordered.
     */
    private List<RechargeBean> listDatas = new ArrayList<>();
    private PayPresenter mPayPresenter;
    private RechargePresenter rechargePresenter;
    private RechargeAdapter rechargeAdapter;
    /**
     * 1 means WeChat and 2 means Alipay. It starts at 1 and changes only when the checked radio
     * button changes.
     */
    private int pay = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the setClick handler through RechargeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);
        initTitle("充值");
        initRgGender();
        // Must run before the preset request below, so that getSucc finds rechargeAdapter already
        // created.
        RechargeAdapter();
        // The presenter reports order creation to this activity and channel payment results to
        // WxZfbBalancePay.
        mPayPresenter = new PayPresenter(mActivity, this, new WxZfbBalancePay());
        rechargePresenter = new RechargePresenter(mActivity);
        rechargePresenter.getRechargeMoney(this);
    }


    @OnClick({R.id.img_back, R.id.tv_ercharge})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_ercharge:
                // A typed amount takes precedence. The selected preset is used only when the
                // trimmed field is empty. If the list is also empty, nothing is sent.
                if (StringUtils.isEmpty(edtMoney.getText().toString().trim())) {
                    if (listDatas != null && listDatas.size() > 0) {
                        // id stays 0 when no item is selected. If several items were selected, the
                        // last one in the list wins.
                        int id = 0;
                        for (int i = 0; i < listDatas.size(); i++) {
                            if (listDatas.get(i).isSelect()) {
                                id = listDatas.get(i).getId();
                            }
                        }
                        Map<String, Object> param = new HashMap<>();
                        // order_type 1 and is_wholesale 0 are sent in both branches. Only the
                        // preset branch sends product_id.
                        param.put("order_type", 1);
                        param.put("product_id", id);
                        param.put("is_wholesale", 0);
                        mPayPresenter.goPayOrder(param);
                    }

                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("order_type", 1);
                    // The amount is sent as the trimmed text, not parsed into a number.
                    params.put("order_money", edtMoney.getText().toString().trim());
                    params.put("is_wholesale", 0);
                    mPayPresenter.goPayOrder(params);
                }

                break;
        }
    }


    private void initRgGender() {
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
// 获取变更后的选中项
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                String sex = radioButton.getText().toString();
                switch (checkedId) {
                    case R.id.rb_ali:
                        radioButton.isChecked();
                        pay = 2;
                        break;
                    case R.id.rb_wechat:
                        radioButton.isChecked();
                        pay = 1;
                        break;
                }
            }
        });
    }

    private void RechargeAdapter() {
        // Presets are laid out in three columns.
        rlvList.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAdapter = new RechargeAdapter(this, listDatas, new OnItemClick());
        rlvList.setAdapter(rechargeAdapter);
    }

    // 完成支付订单
    @Override
    public void goPaySuccess(PayOrderBean payOrderBean) {
        // A null order starts no payment.
        if (payOrderBean != null) {
            // Any value other than 1 goes to Alipay.
            if (pay == 1) {
                mPayPresenter.goPayWxpay(payOrderBean.getOrder_sn(), "apppay");
            } else {
                mPayPresenter.goZfbpay(payOrderBean.getOrder_sn());
            }
        }
    }

    @Override
    public void goPayError(int what, BaseResponseBean jsonObject, Exception e, String errorMsg) {

    }

    // 微信、支付宝、余额支付回调
    private class WxZfbBalancePay implements PayPresenter.IWxZfbBalancePayInfoView {

        /**
         * Filled by goZfbpaySuccess before the thread starts, and read by payRunnable on that
         * thread.
         */
        private String orderInfo = "";
        private Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(RechargeActivity.this);
                // payV2 blocks until Alipay finishes, which is why it runs off the main thread;
                // true asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                Message msg = new Message();
                // 2 matches the only case mHandler handles.
                msg.what = 2;
                msg.obj = result;
                // Moves the toast, navigation and finish onto the Handler's thread, which is the
                // thread that created this WxZfbBalancePay.
                mHandler.sendMessage(msg);
            }
        };


        //余额支付
        @Override
        public void goBalancepaySuccess(BalancePayBean balancePayBean) {

        }

        @Override
        public void goBalancepayError(int what, BaseResponseBean jsonObject, Exception e, String errorMsg) {

        }

        //微信支付
        @Override
        public void goWxpaySuccess(WxPayBean wxPayBean) {
            if (wxPayBean != null) {
                CacheUtil cacheUtil = new CacheUtil();
                // Stores pay type 2 in CacheUtil before handing off to WeChat.
                cacheUtil.savePayType(2, "", "", "", "");
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
                api.registerApp("WX_APP_ID_PLACEHOLDER");
                PayReq req = new PayReq();
                req.appId = wxPayBean.getAppid();
                req.partnerId = wxPayBean.getPartnerid();
                req.prepayId = wxPayBean.getPrepayid();
                req.packageValue = wxPayBean.getPackageX();
                req.nonceStr = wxPayBean.getNoncestr();
                // PayReq takes the timestamp as a string.
                req.timeStamp = wxPayBean.getTimestamp() + "";
                req.sign = wxPayBean.getSign();
                // Hands the request to the WeChat app. No result comes back through this method.
                api.sendReq(req);
            }
        }

        @Override
        public void goWxpayError(int what, BaseResponseBean jsonObject, Exception e, String errorMsg) {

        }

        @SuppressLint("HandlerLeak")
        private Handler mHandler = new Handler() {
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                // Only message 2, the Alipay result, is acted on. Anything else is ignored.
                switch (msg.what) {
                    case 2: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // On success it opens the wallet screen and closes this one.
                            Routes.goUserWallet(mActivity);
                            finish();
                        } else {
                            // 判断resultStatus 为非9000则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            ;
        };

        //支付宝支付
        @Override
        public void goZfbpaySuccess(BaseResponseBean jsonObject) {
            // A missing or empty signed order string starts no Alipay call.
            if (jsonObject != null && !StringUtils.isEmpty(jsonObject.getData())) {
                orderInfo = jsonObject.getData();
                // A new thread is started for each payment.
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }

        @Override
        public void goZfbpayError(int what, BaseResponseBean jsonObject, Exception e, String errorMsg) {

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }


    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    public void getSucc(List<RechargeBean> list) {
        // An empty or null response leaves the current list and selection unchanged.
        if (list != null && list.size() > 0) {
            // Pre-selecting the first preset means a tap on recharge with an empty field orders
            // it.
            list.get(0).setSelect(true);
            // From here on, setClick and OnItemClick read the server list. addNewData gives the
            // adapter the same list.
            listDatas = list;
            rechargeAdapter.addNewData(list);

        }
    }

    @Override
    public void getError(int what, String errorMsg) {

    }

    // 商品选择
    private class OnItemClick implements RechargeAdapter.OnItemClickListener {
        @Override
        public void onClick(int position, RechargeBean bean) {
            // Clears every flag, then sets the tapped position. With a non-null bean, exactly one
            // item is selected afterwards.
            if (listDatas != null && listDatas.size() > 0) {
                for (int i = 0; i < listDatas.size(); i++) {
                    listDatas.get(i).setSelect(false);
                }
                if (bean != null) {
                    listDatas.get(position).setSelect(true);
                }
            }
            // Rebinds all items so that the backgrounds and colors show the new selection.
            rechargeAdapter.addNewData(listDatas);
        }
    }
}
