/*
 * Runs the account registration screen. It reads a phone number, an SMS code, a password and an
 * invitation code, and signs the user in once registration succeeds. Two AccountPresenter
 * instances share the work: loginP reports the registration result to LoginSuccess/LoginError, and
 * RP reports the SMS request to sendMessageSuccess/sendMessageError. A ConfigPresenter fetches a
 * customer-service number on every onStart; the number fills tvCall and the phone field for the
 * dial dialog. All three presenters are created in initViewsAndEvents, and onStart and
 * onViewClicked both need them to exist before they run.
 */
package com.brilator.benben.ui.common.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.framwork.base.BaseGoto;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.TimerUtil;
import com.example.framwork.utils.ToastUtil;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.model.CommonBean;
import com.brilator.benben.model.UserDataInfo;
import com.brilator.benben.presenter.ConfigPresenter;
import com.brilator.benben.presenter.common.AccountPresenter;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.activity.login.LoginActivity;
import com.brilator.benben.ui.user.bean.CoufigBean;

/**
 * 注册页
 */
public class RegisterActivity extends BaseActivity implements AccountPresenter.IMerchantListView, AccountPresenter.ISendMessageView {
    /**
     * Filled in by ButterKnife.bind in onCreate through RegisterActivity_ViewBinding, and set back
     * to null when that binding is unbound.
     */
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
    @BindView(R.id.edt_Invitation_code)
    EditText edtInvitationCode;
    @BindView(R.id.rlyt_pwd)
    RelativeLayout rlytPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.llyt_agree)
    LinearLayout llytAgree;
    @BindView(R.id.cb_treaty)
    CheckBox cbTreaty;
    @BindView(R.id.tv_call)
    TextView tvCall;

    /**
     * Registration presenter; its results arrive in LoginSuccess or LoginError.
     */
    private AccountPresenter loginP;
    /**
     * SMS presenter; a successful send arrives in sendMessageSuccess, which starts the resend
     * countdown.
     */
    private AccountPresenter RP;
    private ConfigPresenter configPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void setStatusBarView() {
        super.setStatusBarView();
        StatusBarUtil.setLightMode(mActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches this window's decor view, and a required view that cannot be found
        // makes it throw, so the layout must already be inflated at this point.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // The activity implements both view interfaces, so the casts pick which constructor
        // overload, and therefore which callback set, each presenter gets.
        loginP = new AccountPresenter((Activity) mActivity, (AccountPresenter.IMerchantListView) this);
        RP = new AccountPresenter((Activity) mActivity, (AccountPresenter.ISendMessageView) this);
        configPresenter = new ConfigPresenter(mActivity);
    }


    /**
     * Closes the login screen kept by AppManager, stores the user before anything reads it, then
     * finishes this screen and opens the user main screen, so neither screen is left open
     * underneath.
     */
    @Override
    public void LoginSuccess(UserDataInfo info) {
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        AccountManger.getInstance().setUserInfo(info.userInfo);
        finish();
        Routes.goUserMain(mActivity);
    }

    @Override
    public void LoginError(int flag, BaseResponseBean entry, Exception exception, String apiName) {

    }

    @Override
    public void sendMessageSuccess(CommonBean data) {
       // The countdown runs on the same view that sends the code, and only after the server
       // accepts the request; a failed send leaves tvCode unchanged.
       new TimerUtil(tvCode).timers();
    }

    @Override
    public void sendMessageError(int flag, BaseResponseBean entry, Exception exception, String apiName) {

    }

    /**
     * 客服电话号码
     */
    private String phone;

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs on every onStart, the label and number are fetched again each time the
        // screen comes back into view; a null bean hides the label.
        configPresenter.getConfig(new CommonBack<CoufigBean>() {
            @Override
            public void getSucc(CoufigBean bean) {
                if (bean != null) {
                    tvCall.setText("海外用户注册联系客服：" + bean.getWeb_service_phone());
                    tvCall.setVisibility(View.VISIBLE);
                    phone = bean.getWeb_service_phone();
                } else {
                    tvCall.setVisibility(View.GONE);
                }
            }

            @Override
            public void getError(int flag, String msg) {

            }
        });
    }

    @OnClick({R.id.tv_code, R.id.tv_login, R.id.tv_registration_protocol, R.id.tv_rivacy_protocol, R.id.tv_goto_login, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Sends the trimmed phone number with type 1.
                RP.sendMessage(edtPhone.getText().toString().trim(), 1);
                break;
            case R.id.tv_login:
                // Registration is sent only while the agreement box is checked; otherwise only the
                // toast appears and no request is made. Every field is trimmed before it is
                // passed.
                if (cbTreaty.isChecked()) {
                    loginP.register(
                            edtPhone.getText().toString().trim(),
                            edtPwd.getText().toString().trim(),
                            edtCode.getText().toString().trim(),
                            edtInvitationCode.getText().toString().trim());
                } else {
                    ToastUtil.show(mActivity, "请阅读并同意，《注册协议》《隐私政策》");
                }
                break;
            case R.id.tv_registration_protocol:
                BaseGoto.toWebView(mActivity, "注册协议", "http://api.app.example/operation/page/publicity", R.color.white, R.mipmap.ic_back_black, true);
                break;
            case R.id.tv_rivacy_protocol:
                BaseGoto.toWebView(mActivity, "隐私协议", "http://api.app.example/operation/page/publicity", R.color.white, R.mipmap.ic_back_black, true);

                break;
            case R.id.tv_goto_login:
                // Going to login just closes this screen and returns to whatever activity opened
                // it.
                finish();
                break;
            case R.id.tv_call:
                // The right button opens the dialer with "tel:" plus the stored number;
                // ACTION_DIAL only fills in the number, so the user still places the call and no
                // call permission is needed.
                showTwoDialog("拨打电话", phone, "取消", "拨打", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // Starts the dialer in a new task rather than inside this app's task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

                break;
        }
    }
}
