package com.brilator.benben.ui.user.activity.me;

import android.view.View;

import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

/**
 * 修改密码: change the login password with the old password, or, when it is forgotten, with a
 * code sent to the bound phone.
 */
public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_activity_change_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改密码");
        findViewById(R.id.tv_change_by_old).setOnClickListener(this);
        findViewById(R.id.tv_change_by_code).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_change_by_old) {
            Routes.goModifyPassword(mActivity, ModifyPasswordActivity.MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY);
            finish();
        } else if (view.getId() == R.id.tv_change_by_code) {
            Routes.goChangePwdVerificationCode(mActivity, 1, "验证手机号");
            finish();
        }
    }
}
