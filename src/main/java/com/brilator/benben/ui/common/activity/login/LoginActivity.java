/*
 * Drives the login screen: phone plus password or phone plus SMS code, WeChat sign-in through the
 * UMeng share SDK, and links to register, reset password and call customer service. Clicks arrive
 * at onViewClicked, which uses the text of tvPwdLogin as the mode flag, both to swap the password
 * and code rows and to pick login or codeLogin. Results come back through presenter callbacks: a
 * non-null user is stored in AccountManger before the main screen opens, and a failed login after
 * WeChat authorization forwards the WeChat data to LongBinPhoneActivity. The service phone is
 * fetched from ConfigPresenter on every onStart.
 */
package com.brilator.benben.ui.common.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.TimerUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.model.CommonBean;
import com.brilator.benben.model.UserDataInfo;
import com.brilator.benben.presenter.ConfigPresenter;
import com.brilator.benben.presenter.common.AccountPresenter;
import com.brilator.benben.ui.common.activity.LongBinPhoneActivity;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.bean.CoufigBean;

import java.io.Serializable;
import java.util.Map;

public class LoginActivity extends BaseActivity implements AccountPresenter.IMerchantListView, AccountPresenter.ISendMessageView {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.rlyt_code)
    RelativeLayout rlytCode;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.rlyt_pwd)
    RelativeLayout rlytPwd;
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register_account)
    TextView tvRegisterAccount;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    /**
     * loginP reports login results and RP reports send-code results; both are the same presenter
     * type bound to a different view interface.
     */
    private AccountPresenter loginP, RP;
    private ConfigPresenter configPresenter;
    private IWXAPI wxAPI = null;
    /**
     * Holds the WeChat authorization data; initViewsAndEvents sets it to an empty ArrayMap, and
     * LoginError forwards it only once it has entries.
     */
    private Map<String, String> mData;
    /**
     * Set once a WeChat login has been attempted, so LoginError knows to send the user on to
     * LongBinPhoneActivity.
     */
    private boolean isWx = false;
    @BindView(R.id.tv_call)
    TextView tvCall;
    /**
     * Filled from the config response and read by the call dialog.
     */
    private String phone;

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // mData is replaced by the map from the SDK, and its "unionid" entry is sent to
            // tripartiteLogin with the fixed arguments 1 and an empty string.
            if (mData != null) {
                isWx = true;
                mData = map;
                loginP.tripartiteLogin(1, mData.get("unionid"), "");
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(mActivity, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);
        loginP = new AccountPresenter((Activity) mActivity, (AccountPresenter.IMerchantListView) this);
        RP = new AccountPresenter((Activity) mActivity, (AccountPresenter.ISendMessageView) this);
        configPresenter = new ConfigPresenter(mActivity);
        mData = new ArrayMap<>();
        // A phone cached by CacheUtil pre-fills the phone box; an empty or missing value leaves
        // the box as laid out.
        String php = new CacheUtil().getPhoneDevice();
        if (!StringUtils.isEmpty(php)) {
            edtPhone.setText(php);
        }
    }

    @OnClick({R.id.iv_wx, R.id.tv_call,R.id.tv_forget_password, R.id.tv_login, R.id.tv_code, R.id.tv_register_account, R.id.tv_pwd_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wx:
                regToWx();
                break;
            case R.id.tv_call:
                showTwoDialog("拨打电话", phone, "取消", "拨打", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                break;
            case R.id.tv_forget_password:
                Routes.goForgetPassword(mActivity);
                break;
            case R.id.tv_login:
                // The label names the mode the toggle would switch to, so when it reads "验证码登录"
                // (code login) the password row is showing and password login runs; any other text
                // means code login.
                if ("验证码登录".equals(tvPwdLogin.getText().toString().trim())) {
                    loginP.login(edtPhone.getText().toString().trim(), edtPwd.getText().toString().trim());
                } else {
                    loginP.codeLogin(edtPhone.getText().toString().trim(), edtCode.getText().toString().trim());
                }
                break;
            case R.id.tv_code:
                // The fixed 3 is passed as the message type; the timer on tvCode starts only when
                // sendMessageSuccess is called back.
                RP.sendMessage(edtPhone.getText().toString().trim(), 3);
                break;
            case R.id.tv_register_account:
                Routes.goRegister(mActivity);
                break;
            case R.id.tv_pwd_login:
                // Each tap flips the label and shows exactly one of the code and password rows,
                // keeping the label in step with what the tv_login branch checks.
                if ("验证码登录".equals(tvPwdLogin.getText().toString().trim())) {
                    tvPwdLogin.setText("密码登录");
                    rlytCode.setVisibility(View.VISIBLE);
                    rlytPwd.setVisibility(View.GONE);
                } else {
                    rlytCode.setVisibility(View.GONE);
                    rlytPwd.setVisibility(View.VISIBLE);
                    tvPwdLogin.setText("验证码登录");
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running in onStart refreshes the service phone each time the screen becomes visible; a
        // null config hides the call text, and an error leaves it unchanged.
        configPresenter.getConfig(new CommonBack<CoufigBean>() {
            @Override
            public void getSucc(CoufigBean value) {
                if (value!=null) {
                    tvCall.setText("客服电话：" + value.getWeb_service_phone());
                    tvCall.setVisibility(View.VISIBLE);
                    phone = value.getWeb_service_phone();
                } else {
                    tvCall.setVisibility(View.GONE);
                }
            }

            @Override
            public void getError(int code, String msg) {

            }
        });
    }

    /**
     * 微信登录
     */
    private void regToWx() {
        // The WeChat result arrives later through authListener rather than as a return value.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    @Override
    public void LoginSuccess(UserDataInfo value) {
        // A null value is ignored and the screen stays open. The phone saved comes from the text
        // box, not the response; finish only marks the activity to close, so starting the main
        // screen with mActivity still works.
        if (value != null) {
            AccountManger.getInstance().setPhone(edtPhone.getText().toString().trim());
            AccountManger.getInstance().setUserInfo(value.userInfo);
            finish();
            Routes.goUserMain(mActivity);
        }
    }

    @Override
    public void LoginError(int code, BaseResponseBean responseBean, Exception e, String msg) {
        // Password and code login failures do nothing in this method; only a failure after WeChat
        // authorization with a non-empty map sends the map on under the "wxmap" key.
        if (isWx) {
            if (mData != null && mData.size() > 0) {
                Intent intent = new Intent(mActivity, LongBinPhoneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("wxmap", (Serializable) mData);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void sendMessageError(int code, BaseResponseBean responseBean, Exception e, String msg) {

    }

    @Override
    public void sendMessageSuccess(CommonBean bean) {
        // The TimerUtil is tied to tvCode, the view that requested the code.
        new TimerUtil(tvCode).timers();
    }

}
