/*
 * Screen for changing the account's phone number: the user types a new number, asks for a
 * verification code for it, then submits the number and the code. Each click is checked locally
 * for empty input before anything reaches UpdatePhonePresenter. The presenter answers through the
 * IGetCheckCodeListener methods below: getCode(String) starts the resend countdown and updateSucc
 * closes the screen. Both click handlers depend on initViewsAndEvents having created the
 * presenter.
 */
package com.brilator.benben.ui.user.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.TimerUtil;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.presenter.client.UpdatePhonePresenter;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

/**
 * Class introduce： 修改手机号
 */
public class ConfirmModifyPhoneActivity extends BaseActivity implements UpdatePhonePresenter.IGetCheckCodeListener  {
    @BindView(R.id.tv_get_code)
    TextView             tvGetCode;
    @BindView(R.id.btn_complete)
    Button               btnComplete;
    @BindView(R.id.edt_phone)
    EditText             edtPhone;
    @BindView(R.id.edt_code)
    EditText             edtCode;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_modify_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);
        initTitle("修改手机号");
        // The presenter is built here because it needs mActivity; both click handlers call it, so
        // they rely on this having run.
        presenter=new UpdatePhonePresenter(mActivity,this);
    }
    private UpdatePhonePresenter presenter;

    @Override
    protected void getIntentData(Intent intent) {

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
     * Sends the trimmed number and code only when both are non-empty, so input of only spaces
     * counts as empty. The result comes back later through updateSucc.
     */
    private void updatePhone() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入新的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        presenter.updatePhone(phone,code);

    }

    /**
     * Passes the typed number, the current user's id and the constant 1 to the presenter. The
     * countdown does not start here; it starts only when the presenter calls getCode(String) back.
     */
    private void getCode() {
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入新的手机号");
            return;
        }
        presenter.getCode(phone, AccountManger.getInstance().getUserId(),1);
    }

    /**
     * The returned code is not used. Only the countdown on the get-code view is started, so a
     * failed request leaves that view as it was.
     */
    @Override
    public void getCode(String code) {
        new TimerUtil(tvGetCode).timers();
    }

    @Override
    public void getUserPhone(String phone) {

    }

    @Override
    public void updateSucc() {
        toast("修改成功");
        finish();
    }
}
