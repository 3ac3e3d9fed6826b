/*
 * First step of changing the bound phone number: shows the current number, takes the number to
 * verify from the presenter, requests a verification code on demand and checks the entered code
 * before moving to the next step. Presenter callbacks getUserPhone, getCode and checkCode feed
 * results back into the screen.
 */
package com.brilator.benben.ui.user.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.TimerUtil;
import com.luck.picture.lib.tools.ScreenUtils;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.constant.Constants;
import com.brilator.benben.common.wgt.CheckCodeEditText;
import com.brilator.benben.model.UserInfo;
import com.brilator.benben.presenter.client.UpdatePhonePresenter;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

public class ModifyPhoneActivity extends BaseActivity implements UpdatePhonePresenter.IGetCheckCodeListener {

    private UpdatePhonePresenter updatePhonePresenter;
    /**
     * user_id and phone come from the cached user info; mUserPhone is set only by getUserPhone and
     * is the number sent for the code request and the check, staying empty until that callback
     * brings a non-empty value.
     */
    private String user_id="";
    private String phone="";
    private String mUserPhone="";

    @BindView(R.id.et_text)
    CheckCodeEditText etText;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getIntentData(Intent dates) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);
        initTitle("修改绑定手机号");
        // Sizes the code box height from screen width: for example 1080 px wide at density 3 gives
        // 1080 - 420 - 100 = 560, and 560 / 4 = 140 px. Only the height changes; the width stays
        // as laid out.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) etText.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth(mActivity);
        int padding = ScreenUtils.dip2px(mActivity, 140);
        int width = screenWidth - padding - 100;
        int editWidth = width / 4;
        linearParams.height = editWidth;
        etText.setLayoutParams(linearParams);
        // With no logged-in user the screen stays open with the phone label as laid out; only a
        // toast is shown.
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        if (userInfo != null) {
            phone= userInfo.getMobile();
            user_id = userInfo.getUser_id();
            tvPhone.setText(phone);
        } else {
            toast("请先登录");
        }
        updatePhonePresenter = new UpdatePhonePresenter(mActivity, this);
        updatePhonePresenter.getUserCode();
    }

    @OnClick({R.id.tv_phone_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_code:
                // Requests a code for mUserPhone with the current user id and 2; a tap before
                // getUserPhone has delivered a number sends an empty string.
                updatePhonePresenter.getCode(mUserPhone,AccountManger.getInstance().getUserId(),2);
                break;
            case R.id.btn_next:
                String trim = etText.getText().toString().trim();
                // Blocks the check only when the box is empty; no length check is made here.
                if (TextUtils.isEmpty(trim)) {
                    toast("请先获取验证码");
                    return;
                }
                updatePhonePresenter.checkCode(mUserPhone,trim, Constants.SEND_TYPE_FORGET);


                break;
        }
    }

    @Override
    public void getCode(String code) {
        // The null check skips the countdown if the views were already unbound when the callback
        // arrives.
        if (tvPhoneCode!=null){
            TimerUtil timerUtil=new TimerUtil(tvPhoneCode);
            timerUtil.timers();
        }
    }

    @Override
    public void getUserPhone(String phone) {
            // Empty numbers are ignored, so an earlier value is kept.
            if (!phone.isEmpty()){
                mUserPhone=phone;
            }
    }

    @Override
    public void checkCode() {
        // A successful check opens the next step and closes this one, so going back does not
        // return here.
        Routes.goNextUpdate(mActivity);
        finish();
    }
}
