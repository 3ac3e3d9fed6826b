/*
 * Verifies ownership of the bound phone before a password change. The presenter first fetches the
 * bound number (getUserPhone), then sends a code to it (getCode starts the resend countdown), and
 * then asks the server to check the typed code. The checkCode callback routes by type. These calls
 * must come in that order, because the send and check buttons both need mUserPhone to be filled
 * in.
 */
package com.brilator.benben.ui.user.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.framwork.utils.TimerUtil;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.constant.Constants;
import com.brilator.benben.presenter.client.UpdatePhonePresenter;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.password.PasswordUpActivity;

/**
 * Sends a code to the user's bound phone and hands it on: type 1 to the login password form
 * (ModifyPasswordActivity by code), type 2 to the pay password steps (PasswordUpActivity with
 * "code"), where the server checks it. PasswordUpActivity closes this screen on success.
 */
public class ChangePwdVerificationCodeActivity extends BaseActivity implements View.OnClickListener, UpdatePhonePresenter.IGetCheckCodeListener {
    /**
     * From the bundle: 2 leads to the pay-password steps, and any other value leads to the
     * login-password form.
     */
    private int type;
    private String title;
    /**
     * Stays empty until getUserPhone delivers a number, and the send button refuses to work while
     * it is empty.
     */
    private String mUserPhone = "";
    private TextView tvPhone;
    private TextView tvGetCode;
    private EditText edtCode;
    private UpdatePhonePresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_activity_change_pwd_code;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        type = bundle.getInt("type");
        title = bundle.getString("title");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(title);
        tvPhone = findViewById(R.id.tv_phone);
        tvGetCode = findViewById(R.id.tv_get_code);
        edtCode = findViewById(R.id.edt_code);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        presenter = new UpdatePhonePresenter(mActivity, this);
        // The bound phone comes from the server.
        presenter.getUserCode();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_get_code) {
            if (TextUtils.isEmpty(mUserPhone)) {
                toast("未获取到绑定手机号");
                return;
            }
            // The code goes to the number fetched from the server, never to user input, together
            // with the logged-in user's id.
            presenter.getCode(mUserPhone, AccountManger.getInstance().getUserId(), 2);
        } else if (view.getId() == R.id.btn_next) {
            String code = edtCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                toast("请输入验证码");
                return;
            }
            // Only sends the check; moving on happens in the checkCode callback after the server
            // accepts it.
            presenter.checkCode(mUserPhone, code, Constants.SEND_TYPE_FORGET);
        }
    }

    /**
     * The code is read from the field again here, so it is the text present when the server
     * answered.
     */
    @Override
    public void checkCode() {
        String code = edtCode.getText().toString().trim();
        // The pay-password path passes isSet and the code and leaves this screen open.
        if (type == 2) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSet", true);
            bundle.putString("code", code);
            openActivity(PasswordUpActivity.class, bundle);
        } else {
            // The login-password path passes both the phone and the code, then closes this screen.
            Routes.goModifyPassword(mActivity, ModifyPasswordActivity.MODIFY_PASSWORD_ACTIVITY_PHONE_VERIFICATION_CODE_TYPE_KEY, mUserPhone, code);
            finish();
        }
    }

    /**
     * The countdown on the send button starts only after the server reports that the code was
     * sent.
     */
    @Override
    public void getCode(String code) {
        if (tvGetCode != null) {
            new TimerUtil(tvGetCode).timers();
        }
    }

    /**
     * An empty phone is ignored, so mUserPhone stays empty and both buttons keep refusing.
     */
    @Override
    public void getUserPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            mUserPhone = phone;
            tvPhone.setText(phone);
        }
    }
}
