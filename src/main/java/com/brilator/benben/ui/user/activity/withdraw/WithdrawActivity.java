/*
 * Lets the user request a cash-out from their wallet balance. The balance arrives through the
 * launching intent; it caps the amount field and serves as its hint, and a presenter fetches rule
 * texts that are shown in a dialog. Submitting checks the typed amount against the balance and the
 * minimum, asks for the payment password, then passes amount, channel code and password to the
 * presenter with this activity as the callback. On success it opens the next screen, shows the
 * server message and closes; on error it only shows the message.
 */
package com.brilator.benben.ui.user.activity.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.MoneyInputFilter;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.dialog.PasswordDialog;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.wallet.bean.MyMoneyBean;
import com.brilator.benben.ui.user.activity.withdraw.bean.WithdrawConnetBean;
import com.brilator.benben.ui.user.activity.withdraw.dialog.WithdrawalRulesDialog;
import com.brilator.benben.ui.user.activity.withdraw.presenter.WithdrawPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 会员中心-我的钱包-提现申请界面
 */

public class WithdrawActivity extends BaseActivity implements CommonBack<BaseResponseBean> {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_reat)
    TextView tvReat;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    /**
     * Sent as the channel code with the request. Only the radio-group listener changes it, so it
     * keeps its default until the user changes the selection.
     */
    private String type = "1";//支付方式：1微信2支付宝
    /**
     * Holds the rule entries from the presenter. It is replaced only when the fetched list is
     * non-empty, so an empty or failed fetch leaves the current list, initially empty, in place.
     */
    private List<WithdrawConnetBean> withdrawConnetBeans = new ArrayList<>();

    private WithdrawPresenter withdrawPresenter;
    /**
     * Wallet snapshot read from the intent's "data" extra. initViewsAndEvents and the click
     * handler read it directly, so the screen expects it to be present.
     */
    private MyMoneyBean myMoneyBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            myMoneyBean = (MyMoneyBean) bundle.getSerializable("data");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);
        initTitle("提现");
        rightTitle.setText("明细");
        rightTitle.setTextColor(getResources().getColor(R.color.color_666666));
        rightTitle.setVisibility(View.VISIBLE);

        // The balance string doubles as the placeholder, so an empty field shows how much can be
        // withdrawn.
        edtMoney.setHint(myMoneyBean.getUser_virtual_money());


        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        // The balance, parsed to a double, is given to the money filter as its maximum. setFilters
        // replaces any filters the field had before.
        moneyInputFilter.setMaxValue(StringUtils.toDouble(myMoneyBean.getUser_virtual_money()));
        edtMoney.setFilters(new InputFilter[]{moneyInputFilter});


        withdrawPresenter = new WithdrawPresenter(mActivity);
        // The rules are fetched asynchronously. A tap on the rules link before this callback
        // arrives builds the dialog from whatever list is held at that moment.
        withdrawPresenter.getWithdrawRule(new CommonBack<List<WithdrawConnetBean>>() {
            @Override
            public void getSucc(List<WithdrawConnetBean> data) {
                if (data != null && data.size() > 0) {
                    withdrawConnetBeans.clear();
                    withdrawConnetBeans = data;
                }

            }

            @Override
            public void getError(int code, String msg) {

            }
        });
        initRgGender();
    }

    @OnClick({R.id.img_back, R.id.right_title, R.id.tv_all, R.id.tv_reat, R.id.tv_withdraw})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.right_title:
                Routes.goWithdrawDetail(mActivity);
                break;
            case R.id.tv_all:
                // Fills the field with the full balance string, which is also the largest amount
                // the submit check accepts.
                edtMoney.setText(myMoneyBean.getUser_virtual_money());
                break;
            case R.id.tv_reat:
                // Builds one numbered line per rule, each preceded by a newline. For rules A and B
                // the text is a newline, 1、A, a newline, then 2、B.
                if (withdrawConnetBeans != null) {
                    String contet = "";
                    for (int i = 0; i < withdrawConnetBeans.size(); i++) {
                        contet = contet + "\n" + (i + 1) + "、" + withdrawConnetBeans.get(i).getContent();
                    }

                    WithdrawalRulesDialog dialog = new WithdrawalRulesDialog(mActivity, contet);
                    dialog.show();
                }
                break;
            case R.id.tv_withdraw:
                // Checks run in this order: empty input, then an amount above the balance, then
                // one below the minimum. For a balance of 50 and a minimum of 10, an entry of 60
                // reports insufficient balance and an entry of 5 reports the minimum.
                String mMoneyStr = edtMoney.getText().toString().trim();
                if (!StringUtils.isEmpty(mMoneyStr)) {
                    double mMoneyDou = StringUtils.toDouble(mMoneyStr);
                    if (mMoneyDou > StringUtils.toDouble(myMoneyBean.getUser_virtual_money())) {
                        ToastUtil.show(mActivity, "余额不足");
                        return;
                    } else if (mMoneyDou < StringUtils.toDouble(myMoneyBean.getMin_withdraw_money())) {
                        ToastUtil.show(mActivity, "最低提现" + myMoneyBean.getMin_withdraw_money());
                        return;
                    }

                    // The password is requested only after both checks pass. The same trimmed
                    // amount string, the current channel code and the entered password go to the
                    // presenter, and the result returns to getSucc or getError below.
                    PasswordDialog passwordDialog = new PasswordDialog(mActivity, "请输入提现支付密码", mMoneyStr, new PasswordDialog.setClick() {
                        @Override
                        public void onClickListener(String pass) {
                            withdrawPresenter.getWithdraw(mMoneyStr, type, pass, WithdrawActivity.this);
                        }
                    });
                    passwordDialog.show();
                } else {
                    ToastUtil.show(mActivity, "请输入提现金额");
                }
                break;
        }
    }

    //单选按钮的监听
    private void initRgGender() {
        // Maps each checked radio-button id to its channel code. Any other id leaves the code
        // unchanged.
        RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 通过RadioGroup.findViewById()方法找到被选中选项的RadioButton的实例
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                String genderResult = rb.getText().toString();
                switch (checkedId) {
                    //微信
                    case R.id.rb_wechat:
                        type = "1";
                        break;
                    //支付宝
                    case R.id.rb_ali:
                        type = "2";
                        break;
                }
            }
        };
        rgPay.setOnCheckedChangeListener(listener);
    }

    @Override
    public void getSucc(BaseResponseBean data) {
        // A null response is ignored, so the screen stays open and shows no message.
        if (data != null) {
            Routes.goSubmitReview(mActivity);
            ToastUtil.show(mActivity, data.getMessage());
            finish();
        }
    }

    @Override
    public void getError(int code, String msg) {
        // Errors keep the screen open, so the user can change the amount or password and submit
        // again.
        ToastUtil.show(mActivity, msg);
    }
}
