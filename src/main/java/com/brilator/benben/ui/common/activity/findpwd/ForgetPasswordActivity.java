/*
 * Lets a user reset a forgotten password through two presenters of the same type: one sends a
 * verification code to the typed phone number, the other submits phone, code, new password and its
 * confirmation. Clicks on the code and submit buttons are wired by the binding class and reach
 * onViewClicked, which reads and trims the fields and hands them to the matching presenter.
 * Presenter callbacks return to this activity: a sent code starts a TimerUtil on the code button,
 * and a successful submit closes the screen.
 */
package com.brilator.benben.ui.common.activity.findpwd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.TimerUtil;
import com.brilator.benben.R;
import com.brilator.benben.common.constant.Constants;
import com.brilator.benben.model.CommonBean;
import com.brilator.benben.presenter.common.ModifyPasswordPresenter;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

public class ForgetPasswordActivity extends BaseActivity implements ModifyPasswordPresenter.ISubmitView, ModifyPasswordPresenter.ISendMessageView {
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.edt_forget_password_phone)
    EditText edtForgetPasswordPhone;
    @BindView(R.id.tv_forget_password_code)
    TextView tvForgetPasswordCode;
    @BindView(R.id.edt_forget_password_code)
    EditText edtForgetPasswordCode;
    @BindView(R.id.edt_forget_password_password)
    EditText edtForgetPasswordPassword;
    @BindView(R.id.edt_forget_password_confirm_pwd)
    EditText edtForgetPasswordConfirmPassword;
    @BindView(R.id.tv_forget_password_submit)
    TextView tvForgetPasswordSubmit;
    /**
     * Two instances, each built with one view interface: presenter reports submit results and
     * messagePresenter reports send-code results.
     */
    private ModifyPasswordPresenter presenter, messagePresenter;
    private boolean isEyePassword = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_password;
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
        // The casts only choose which constructor overload receives this activity, since it
        // implements both view interfaces; the object passed is the same either way.
        presenter = new ModifyPasswordPresenter((Activity) mActivity, (ModifyPasswordPresenter.ISubmitView) this);
        messagePresenter = new ModifyPasswordPresenter((Activity) mActivity, (ModifyPasswordPresenter.ISendMessageView) this);
        initView();
    }

    private void initView() {
        viewLine.setVisibility(View.VISIBLE);
        initTitle("忘记密码");
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void sendMessageSuccess(CommonBean bean) {
        // Both sendMessageSuccess overloads do the same thing, so the code button gets its timer
        // whichever one the presenter calls.
        new TimerUtil(tvForgetPasswordCode).timers();
    }

    @Override
    public void submitSuccess() {
        // Closing is the only reaction to a successful reset, returning the user to whatever
        // screen is below this one.
        finish();
    }

    @Override
    public void submitError(int code, BaseResponseBean bean, Exception exception, String message) {

    }

    @Override
    public void sendMessageSuccess() {
        new TimerUtil(tvForgetPasswordCode).timers();
    }

    @Override
    public void sendMessageError(int code, BaseResponseBean bean, Exception exception, String message) {

    }

    @OnClick({R.id.tv_forget_password_code, R.id.tv_forget_password_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password_code:
                // The phone is trimmed but not checked in this class; Constants.SEND_TYPE_FORGET
                // is passed so the presenter knows which kind of code to send.
                messagePresenter.sendMessage(edtForgetPasswordPhone.getText().toString().trim(), Constants.SEND_TYPE_FORGET);
                break;
            case R.id.tv_forget_password_submit:
                // All four values are trimmed, so leading or trailing spaces in a password are
                // dropped before submit, and no comparison of password and confirmation happens in
                // this class.
                presenter.submitForgetPassword(edtForgetPasswordPhone.getText().toString().trim(), edtForgetPasswordCode.getText().toString().trim(),
                        edtForgetPasswordPassword.getText().toString().trim(), edtForgetPasswordConfirmPassword.getText().toString().trim());
                break;
        }
    }
}
