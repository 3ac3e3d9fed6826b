/*
 * Collects a phone number, a verification code and a password, asks for the code to be sent, and
 * submits the binding together with a map taken from the launching intent. getIntentData stores
 * the "wxmap" extra, initViewsAndEvents creates the AccountPresenter with this activity as its
 * listener, and the complete button passes all four values to sendLongBinPhone. On LoginSuccess
 * the phone and the returned user info are saved to AccountManger, the tracked activities are
 * finished and the user main screen is opened.
 */
package com.brilator.benben.ui.common.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.baseapp.AppManager;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.TimerUtil;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.model.CommonBean;
import com.brilator.benben.model.UserDataInfo;
import com.brilator.benben.presenter.common.AccountPresenter;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

import java.util.Map;

public class LongBinPhoneActivity extends BaseActivity implements AccountPresenter.IMerchantListView {
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_modify_password)
    EditText edtModifyPassword;

    private AccountPresenter presenter;
    /**
     * The "wxmap" extra as received; it is handed unchanged to sendLongBinPhone.
     */
    private Map<String, String> mMap;

    @Override
    protected void getIntentData(Intent intent) {
        mMap = (Map<String, String>) getIntent().getExtras().get("wxmap");
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);
        initTitle("绑定手机号");
        presenter = new AccountPresenter(mActivity, this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_long_bin_phone;
    }

    @OnClick({R.id.tv_get_code, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.btn_complete:
                updatePhone();
                break;
        }
    }

    /**
     * 绑定手机号
     */
    private void updatePhone() {
        // Fields are trimmed first, so input of only spaces counts as empty; checks run in the
        // order phone, code, password and stop with a prompt at the first empty one.
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String password = edtModifyPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast("请输入密码");
            return;
        }
        presenter.sendLongBinPhone(phone, code, password, mMap);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String phone = edtPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        // A separate presenter with its own anonymous listener serves this request, so
        // send-message results never reach this activity's LoginSuccess or LoginError. On success
        // the timer on tvGetCode starts; on error nothing happens here.
        AccountPresenter presenter = new AccountPresenter(mActivity, new AccountPresenter.ISendMessageView() {
            @Override
            public void sendMessageSuccess(CommonBean model) {
                new TimerUtil(tvGetCode).timers();
            }

            @Override
            public void sendMessageError(int whatCode, BaseResponseBean response, Exception exception, String msg) {

            }

        });
        presenter.sendMessage(phone, 10);
    }

    @Override
    public void LoginSuccess(UserDataInfo model) {
        // The phone is read again from the field when success arrives, so an edit made after
        // submitting is what gets stored.
        AccountManger.getInstance().setPhone(edtPhone.getText().toString().trim());
        AccountManger.getInstance().setUserInfo(model.userInfo);
        // This screen and the activities tracked by AppManager are finished before the user main
        // screen is started.
        finish();
        AppManager.getAppManager().finishAllActivity();
        Routes.goUserMain(mActivity);
    }

    @Override
    public void LoginError(int whatCode, BaseResponseBean response, Exception exception, String msg) {
    }
}
