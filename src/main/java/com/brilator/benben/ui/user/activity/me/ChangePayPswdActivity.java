package com.brilator.benben.ui.user.activity.me;

import android.view.View;

import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

/**
 * 修改支付密码: with the old pay password (PasswordUpActivity's three steps), or, when it is
 * forgotten, with a code sent to the bound phone first.
 */
public class ChangePayPswdActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_activity_change_pay_pswd;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改支付密码");
        findViewById(R.id.tv_change_by_old).setOnClickListener(this);
        findViewById(R.id.tv_change_by_code).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_change_by_old) {
            Routes.goPasswordUp(mActivity);
            finish();
        } else if (view.getId() == R.id.tv_change_by_code) {
            Routes.goChangePwdVerificationCode(mActivity, 2, "验证手机号");
            finish();
        }
    }
}
