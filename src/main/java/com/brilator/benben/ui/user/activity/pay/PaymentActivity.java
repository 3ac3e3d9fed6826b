/*
 * Lets the user pay one order by wallet balance, WeChat or Alipay, and hands a successful payment
 * to PayResultActivity. The intent supplies order_sn, order_money and cancel_time, and the bundle
 * supplies the CommodityType. The pay button dispatches on Pay_Type to PayPresenter, whose success
 * callbacks start balance payment, the WeChat request or the Alipay SDK. The Alipay outcome
 * returns to the main thread through mHandler. Balance and Alipay success go through
 * sevnPayResult, which starts the result screen, posts a PaySuccEvent and finishes this screen.
 * paySucc also finishes the screen when a PaySuccEvent is delivered to it.
 */
package com.brilator.benben.ui.user.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.TimerUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brilator.benben.R;
import com.brilator.benben.common.PayResult;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.dialog.PasswordDialog;
import com.brilator.benben.events.PaySuccEvent;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.password.PasswordUpActivity;
import com.brilator.benben.ui.user.activity.pay.bean.BalancePayBean;
import com.brilator.benben.ui.user.activity.pay.bean.WxPayBean;
import com.brilator.benben.ui.user.activity.pay.presenter.PayPresenter;
import com.brilator.benben.ui.user.bean.CheckPayPassBean;
import com.brilator.benben.ui.user.presenter.PayPasswordPresenter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the presenter's view interface, so PayPresenter reports each method's success or
 * error back here.
 */
public class PaymentActivity extends BaseActivity implements PayPresenter.IWxZfbBalancePayInfoView {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    /**
     * Parsed from a string extra; it sets the countdown length shown in tvPayTime.
     */
    private long cancel_time;
    private PayResultActivity.CommodityType mCommodityType;

    /**
     * 支付方式 0余额支付  1微信支付  2支付宝支付
     */
    private int Pay_Type = 1;
    private String order_sn;
    private String order_money;
    private PayPasswordPresenter mPresenter;
    private PayPresenter mPayPresenter;
    /**
     * These values are also sent as the paymentType extra, where PayResultActivity maps them back
     * to labels.
     */
    public static final int BALANCE = 0;
    public static final int WXPAY = 1;
    public static final int ZFBPAY = 2;

    @BindView(R.id.tv_balancepay)
    TextView tvBalancepay;
    @BindView(R.id.tv_wechatpay)
    TextView tvWechatpay;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_payment)
    TextView tvPayment;

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        if (intent != null) {
            order_sn = intent.getStringExtra("order_sn");
            order_money = intent.getStringExtra("order_money");
            cancel_time = StringUtils.toLong(intent.getStringExtra("cancel_time"));
            // Strips stray double quotes, so a value such as "12.50" wrapped in quotes becomes
            // 12.50. This step expects the order_money extra to be present.
            if (order_money.contains("\"")) {
                order_money = order_money.replace("\"", "");
            }
        }
    }

    private String password;

    @Override
    protected void getBundleData(Bundle bundle) {
        // May be null. In that case sevnPayResult sends no bundle and the result screen uses its
        // generic layout.
        mCommodityType = (PayResultActivity.CommodityType) bundle.getSerializable("CommodityType");
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);
        initTitle("支付方式");
        initClick();
        mPayPresenter = new PayPresenter(mActivity, this);
        initView();
        mPresenter = new PayPasswordPresenter(this);
    }

    @OnClick({R.id.tv_ali, R.id.tv_balancepay, R.id.tv_wechatpay, R.id.tv_payment})
    public void onViewClicked(View view) {
        // Tapping a row only checks its box; the checkbox listener then unchecks the other two and
        // updates Pay_Type.
        switch (view.getId()) {
            case R.id.tv_ali:
                cbAli.setChecked(true);
                Pay_Type = ZFBPAY;
                break;
            case R.id.tv_balancepay:
                cbBalance.setChecked(true);
                Pay_Type = BALANCE;

                break;
            case R.id.tv_wechatpay:
                cbWechat.setChecked(true);
                Pay_Type = WXPAY;

                break;
            case R.id.tv_payment:
                switch (Pay_Type) {
                    case BALANCE:
                        // Balance payment first asks whether a pay password exists. Flag 1 opens
                        // the password dialog, and the entered password goes to goBalancePay. Any
                        // other flag opens PasswordUpActivity in set mode instead.
                        mPresenter.checkPayPassword(null, new CommonBack<CheckPayPassBean>() {
                            @Override
                            public void getSucc(CheckPayPassBean mCheckPayPassBean) {
                                if (mCheckPayPassBean.getFalg() == 1) {
                                    new PasswordDialog(mActivity, "请输入支付密码", order_money, new PasswordDialog.setClick() {
                                        @Override
                                        public void onClickListener(String s) {
                                            mPayPresenter.goBalancePay(order_sn, s);
                                        }
                                    }).show();

                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isSet", true);
                                    openActivity(PasswordUpActivity.class, bundle);
                                }
                            }

                            @Override
                            public void getError(int code, String mg) {

                            }
                        });

                        break;
                    case WXPAY:
                        // WeChat and Alipay need no extra input; the presenter fetches the signed
                        // parameters for order_sn.
                        mPayPresenter.goPayWxpay(order_sn, "");

                        break;
                    case ZFBPAY:
                        mPayPresenter.goZfbpay(order_sn);
                        break;
                }
                break;
        }
    }

    private void initView() {
        // The views are checked for null before use, so the price and timer are only set when the
        // layout has them.
        if (tvPrice != null) tvPrice.setText(order_money);
        if (tvPayTime != null) {
            // millisInFuture is assigned on the class, not on an instance, so it must be set
            // before the timer is built.
            TimerUtil.millisInFuture = cancel_time;
            TimerUtil mTimerUtil = new TimerUtil(tvPayTime);
            mTimerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                @Override
                public void onFinish() {
                    tvPayTime.setText("已超时");
                }
            });
            // Starts the countdown. When it ends, the callback above replaces the text with the
            // timeout message.
            mTimerUtil.halfHourTimers();
        }
    }

    private void initClick() {
        // The three listeners keep at most one box checked. Unchecking the others re-enters their
        // listeners with isChecked false, which only sets the state they already have. Unchecking
        // the selected box by hand leaves Pay_Type at its last value.
        cbBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cbBalance.setChecked(true);
                    cbWechat.setChecked(false);
                    cbAli.setChecked(false);
                    Pay_Type = BALANCE;
                } else {
                    cbBalance.setChecked(false);
                }
            }
        });

        cbWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cbBalance.setChecked(false);
                    cbWechat.setChecked(true);
                    cbAli.setChecked(false);
                    Pay_Type = WXPAY;
                } else {
                    cbWechat.setChecked(false);
                }
            }
        });

        cbAli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cbBalance.setChecked(false);
                    cbWechat.setChecked(false);
                    cbAli.setChecked(true);
                    Pay_Type = ZFBPAY;
                } else {
                    cbAli.setChecked(false);
                }
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map comes
     * back as message 2 to mHandler.
     */
    private void aliPay(String mZfbPayBean) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentActivity.this);
                Map<String, String> result = alipay.payV2(mZfbPayBean, true);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调起支付宝支付，结果通过 mHandler 回传
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created in a field initializer with no explicit looper, so it is tied to the thread that
     * constructs the activity and handles the Alipay result there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // PayResult wraps the SDK's result map and exposes the status code checked
                    // below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        sevnPayResult(ZFBPAY);
                        finish();
                    } else {
                        Toast.makeText(PaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;

            }
        }

    };

    @Override
    public void goBalancepaySuccess(BalancePayBean mBalancePayBean) {
        // A non-null balance response counts as success and goes straight to the result screen.
        if (mBalancePayBean != null) sevnPayResult(BALANCE);
    }

    @Override
    public void goBalancepayError(int flag, BaseResponseBean bean, Exception e, String msg) {
        // Only flag -2 is handled; it opens the phone verification flow in mode 2.
        if (flag == -2) {
            Routes.goChangePwdVerificationCode(mActivity, 2, "验证手机号");
        }
    }

    @Override
    public void goWxpayError(int flag, BaseResponseBean bean, Exception e, String msg) {

    }

    @Subscribe
    public void paySucc(PaySuccEvent paySuccEvent) {
        finish();
    }

    @Override
    public void goWxpaySuccess(WxPayBean mWxPayBean) {
        if (mWxPayBean != null) {
            // 存储type.
            CacheUtil mCacheUtil = new CacheUtil();
            // Before leaving the app for WeChat, this stores the commodity type name (or null),
            // the amount, the order number and the intent's id extra. It requires the intent to
            // carry extras.
            mCacheUtil.savePayType(1, mCommodityType == null ? null : mCommodityType.toString(), order_money, order_sn, getIntent().getExtras().getString("id"));

            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
            // 将该app注册到微信
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = mWxPayBean.getAppid();
            request.partnerId = mWxPayBean.getPartnerid();
            request.prepayId = mWxPayBean.getPrepayid();
            request.packageValue = mWxPayBean.getPackageX();
            request.nonceStr = mWxPayBean.getNoncestr();
            // The timestamp is turned into a string by concatenation, because PayReq takes a
            // string.
            request.timeStamp = mWxPayBean.getTimestamp() + "";
            request.sign = mWxPayBean.getSign();
            api.sendReq(request);
        }
    }

    @Override
    public void goZfbpaySuccess(BaseResponseBean mBaseResponseBean) {
        if (mBaseResponseBean != null) {
            // The response data is passed as the order string to payV2.
            aliPay(mBaseResponseBean.getData());
        }
    }

    @Override
    public void goZfbpayError(int flag, BaseResponseBean bean, Exception e, String msg) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member_payment;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 is the one sevnPayResult uses, and 100 is the result PayResultActivity sets
        // after its main button.
        if (requestCode == 200 && resultCode == 100) {
            setResult(100);
            finish();
        }
    }

    /**
     * Builds the intent for PayResultActivity. The bundle is attached only when a commodity type
     * is known. Course adds id; BIDDING, Consult and Goods add order_sn; FreeCourse and VIP add
     * neither. For example, an Alipay success passes type 2, which shows the Alipay label.
     */
    private void sevnPayResult(int type) {
        Intent mIntent = new Intent(mActivity, PayResultActivity.class);
        if (mCommodityType != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CommodityType", mCommodityType);
            bundle.putString("order_money", order_money);
            if (mCommodityType == PayResultActivity.CommodityType.Course) {
                bundle.putString("id", getIntent().getExtras().getString("id"));
            } else if (mCommodityType == PayResultActivity.CommodityType.BIDDING || mCommodityType == PayResultActivity.CommodityType.Consult || mCommodityType == PayResultActivity.CommodityType.Goods) {
                bundle.putString("order_sn", order_sn);
            }
            mIntent.putExtras(bundle);
        }

        mIntent.putExtra("paymentType", type);
        startActivityForResult(mIntent, 200);
        // The event carries the commodity type and order number, so other subscribers can react to
        // the paid order.
        EventBus.getDefault().post(new PaySuccEvent(mCommodityType, order_sn));
        finish();
    }
}
