/*
 * Walks the user through changing or setting a payment password in up to three steps, tracked by
 * step. Step 1 checks the old password with the presenter. Step 2 records the new password. Step 3
 * asks for it again and submits it if both entries match. The input listener drives the steps, and
 * the presenter's getSucc and getError callbacks either advance the step or roll it back. The step
 * indicators and captions are recoloured each time the step changes.
 */
package com.brilator.benben.ui.user.activity.password;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.wgt.CheckCodeEditText;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.me.ChangePwdVerificationCodeActivity;
import com.brilator.benben.ui.user.bean.CheckPayPassBean;
import com.brilator.benben.ui.user.presenter.PayPasswordPresenter;

public class PasswordUpActivity extends BaseActivity implements CommonBack<CheckPayPassBean> {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.tv_top1)
    TextView tvTop1;
    @BindView(R.id.v_view1)
    View vView1;
    @BindView(R.id.v_view2)
    View vView2;
    @BindView(R.id.tv_top2)
    TextView tvTop2;
    @BindView(R.id.v_view3)
    View vView3;
    @BindView(R.id.v_view4)
    View vView4;
    @BindView(R.id.tv_top3)
    TextView tvTop3;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_connet)
    TextView tvConnet;
    @BindView(R.id.et_text)
    CheckCodeEditText etText;
    /**
     * True when the bundle asks to set a password rather than change one. In that case step 1 is
     * skipped and a different success message is shown.
     */
    private boolean isSet = false;
    /**
     * Holds the password entered at step 1, which is sent as the old password in the type "1"
     * update.
     */
    private String oldPassword;
    /**
     * Defaults to an empty string, so the type "2" update is only used when the bundle supplies a
     * code.
     */
    private String code = "";

    //修改支付密码第一步
    private int step = 1;
    //第一次密码
    private String onePassword;
    private PayPasswordPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_password_up;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        // Missing keys fall back to false and an empty string.
        isSet = bundle.getBoolean("isSet", false);
        code = bundle.getString("code", "");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        // When changing a password, the indicators for steps 2 and 3 start grey. When setting one,
        // the flow starts at step 2.
        if (!isSet) {
            vView2.setBackgroundColor(Color.parseColor("#D5D5D5"));
            vView3.setBackgroundColor(Color.parseColor("#D5D5D5"));
            tvTop2.setBackgroundResource(R.drawable.bg_bfbfbf_999);
        } else {
            tvTitle.setText("设置支付密码");
            tvConnet.setText("请设置新支付密码");
            step = 2;
        }
        vView4.setBackgroundColor(Color.parseColor("#D5D5D5"));
        tvTop3.setBackgroundResource(R.drawable.bg_bfbfbf_999);
        getIntent().getIntExtra("paymentType", 0);
        // The lambda parameter is the text just entered and hides the field of the same name, so
        // the field is written as this.oldPassword.
        etText.setOnInputFinishListener(oldPassword -> {
            if (step == 1) {
                this.oldPassword = oldPassword;
                mPresenter.checkPayPassword(oldPassword, this);
            } else if (step == 2) {
                // Step 2 makes no server call. It keeps the first entry and moves on to the
                // confirmation step.
                onePassword = oldPassword;
                etText.setText("");
                step = 3;
                tvTitle.setText("设置支付密码");
                tvConnet.setText("请再次输入新支付密码");
                vView4.setBackgroundResource(R.drawable.bg_29bbac_999);
                tvTop3.setBackgroundResource(R.drawable.bg_29bbac_999);
            } else if (step == 3) {
                // The comparison is null-safe.
                if (StringUtils.equals(onePassword, oldPassword)) {
                    // A non-empty code takes priority over isSet and sends an update with type "2"
                    // and no old password.
                    if (!TextUtils.isEmpty(code)) {
                        mPresenter.updatePayPassword(null, oldPassword, "2", code, this);
                    } else {
                        if (isSet) {
                            mPresenter.setPayPassword(oldPassword, this);
                        } else {
                            mPresenter.updatePayPassword(this.oldPassword, oldPassword, "1", null, this);
                        }
                    }
                } else {
                    // A mismatch goes back to step 2, so both new entries have to be typed again.
                    step = 2;
                    etText.setText("");
                    toast("两次输入密码不一致,请重新输入");
                    tvTitle.setText("设置支付密码");
                    tvConnet.setText("请设置新支付密码");
                    vView4.setBackgroundColor(Color.parseColor("#D5D5D5"));
                    tvTop3.setBackgroundResource(R.drawable.bg_bfbfbf_999);
                }
            }
        });
        KeyboardUtils.showSoftInput();
        etText.setFocusable(true);
        etText.setFocusableInTouchMode(true);
        etText.requestFocus();

        // The presenter is created after the listener is attached. The listener only uses it once
        // input is finished.
        mPresenter = new PayPasswordPresenter(this);
    }


    @Override
    public void finish() {
        // Hides the keyboard before the activity closes.
        KeyboardUtils.hideSoftInput(this);
        super.finish();
    }

    @Override
    public void getSucc(CheckPayPassBean bean) {
        // At step 1, success means the old password was accepted. Step 2 never calls the
        // presenter, so only steps 1 and 3 are handled here.
        if (step == 1) {
            etText.setText("");
            step = 2;
            tvTitle.setText("设置支付密码");
            tvConnet.setText("请设置新支付密码");
            vView2.setBackgroundResource(R.color.color_29BBAC);
            vView3.setBackgroundResource(R.color.color_29BBAC);
            tvTop2.setBackgroundResource(R.drawable.bg_29bbac_999);
        } else if (step == 3) {
            if (isSet) {
                toast("密码设置成功");
            } else {
                toast("密码修改成功");
            }
            // Also closes ChangePwdVerificationCodeActivity if it is open, so the user returns
            // past it.
            ActivityUtils.finishActivity(ChangePwdVerificationCodeActivity.class);
            finish();
        }
    }


    @Override
    public void getError(int code, String message) {
        // A failed check at step 1 only clears the input so the user can try again. A failure at
        // step 3 returns to step 2, where a new first entry replaces onePassword.
        if (step == 1) {
            etText.setText("");
        } else if (step == 3) {
            step = 2;
            etText.setText("");
            tvTitle.setText("设置支付密码");
            tvConnet.setText("请设置新支付密码");
            vView4.setBackgroundColor(Color.parseColor("#D5D5D5"));
            tvTop3.setBackgroundResource(R.drawable.bg_bfbfbf_999);
        }
    }
}
