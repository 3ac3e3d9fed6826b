/*
 * Screen for setting a new password in one of two modes chosen by the type extra: with the old
 * password, or with a phone number and code passed in the intent. getIntentData reads the extras,
 * initViewsAndEvents shows or hides the old-password row and creates the presenter, and the submit
 * tap hands the trimmed entries to that presenter. On success it shows a toast and closes.
 */
package com.brilator.benben.ui.user.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.ToastUtil;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.utils.ValueUtils;
import com.brilator.benben.presenter.common.ModifyPasswordPresenter;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

public class ModifyPasswordActivity extends BaseActivity implements ModifyPasswordPresenter.ISubmitView {

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.edt_modify_old_password)
    EditText edtModifyOldPassword;
    @BindView(R.id.edt_modify_new_password)
    EditText edtModifyNewPassword;
    @BindView(R.id.edt_modify_password)
    EditText edtModifyPassword;
    @BindView(R.id.tv_modify_password_submit)
    TextView tvModifyPasswordSubmit;
    @BindView(R.id.ll_old_pwd)
    LinearLayout llOldPwd;

    private boolean isEyePassword = true;
    private ModifyPasswordPresenter presenter;
    /**
     * Phone and code come only from the intent and are forwarded unchanged on the phone-and-code
     * path; they stay null when those extras are absent.
     */
    private String mPhone, mCode;

    /**
     * Mode flag, 0 by default; when the intent omits type, neither constant matches, so the
     * old-password row keeps its layout visibility and submit takes the phone-and-code branch.
     */
    public int type = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_password;
    }




    @Override
    protected void getIntentData(Intent dates) {
        if (ValueUtils.isNotEmpty(dates)) {
            type = dates.getIntExtra("type", 0);
            mPhone=dates.getStringExtra("phone");
            mCode=dates.getStringExtra("code");
        }
    }


    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance().getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected void initViewsAndEvents() {
        if (type== MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY){
            llOldPwd.setVisibility(View.VISIBLE);
        }else if (type== MODIFY_PASSWORD_ACTIVITY_PHONE_VERIFICATION_CODE_TYPE_KEY){
            llOldPwd.setVisibility(View.GONE);

        }
        // The presenter reports results back through this activity's ISubmitView methods.
        presenter = new ModifyPasswordPresenter(mActivity, this);
        initView();
    }

    private void initView() {
        viewLine.setVisibility(View.VISIBLE);
        initTitle("修改密码");
        StatusBarUtil.setLightMode(this);
    }








    @OnClick({R.id.tv_modify_password_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_password_submit:
                // Old-password mode sends the old, new and confirm entries; every other type,
                // including the default 0, sends the intent's phone and code with the new and
                // confirm entries. All entries are trimmed, so surrounding spaces never reach the
                // presenter.
                if (type== MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY){
                    presenter.submitPassword(edtModifyOldPassword.getText().toString().trim(), edtModifyNewPassword.getText().toString().trim(), edtModifyPassword.getText().toString().trim());
                }else {
                    presenter.submitForgetPassword(mPhone,mCode,edtModifyNewPassword.getText().toString().trim(),edtModifyPassword.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void sendMessageSuccess() {

    }

    @Override
    public void submitSuccess() {
        // Finishing on success returns the user to the screen that started this one.
        ToastUtil.show(mActivity, "修改成功");
        finish();
    }

    @Override
    public void submitError(int what, BaseResponseBean response, Exception e, String wat) {

    }


    /**
     * Values for the type extra; a caller must pass one of these for the row visibility and the
     * submit branch to line up.
     */
    public static final int MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY  = 0x0001;
    public static final int MODIFY_PASSWORD_ACTIVITY_PHONE_VERIFICATION_CODE_TYPE_KEY  = 0x0002;

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }
}
