/*
 * Shows the signed-in user's promotion summary. The header is filled at once from the cached
 * userInfo; balance, group sales and member count follow when ExtensionPresenter delivers an
 * ExtensionBean to getSucc. That bean is kept so the withdraw button can check the balance before
 * opening the withdraw screen. The other buttons open a help web page, payment binding, the team
 * list and promotion records. Errors are ignored, so the figures keep their layout defaults.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.base.BaseGoto;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.utils.ArithmeticUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.bean.ExtensionBean;
import com.brilator.benben.ui.divination.presenter.ExtensionPresenter;
import com.brilator.benben.ui.user.activity.wallet.bean.MyMoneyBean;
import com.brilator.benben.widget.MyNiceImageView;

public class MyExtensionActivity extends BaseActivity implements CommonBack<ExtensionBean> {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_extension;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        initTitle("我的推广");
        initRightImageTitle(R.mipmap.ic_bangzhu);
        // userInfo comes from BaseActivity; when it is null the avatar and name stay as laid out,
        // and an empty avatar skips image loading.
        if (userInfo != null) {
            if (!userInfo.avatar.isEmpty()) {
                ImageLoader.getLoader().GlideAvataUrlImg(mActivity, userInfo.getAvatar(), nivAvatar);
            }
            tvName.setText(userInfo.getNickname());
        }
        // The presenter parses responses into a single ExtensionBean, and passing this routes the
        // result to getSucc or getError.
        mPresenter = new ExtensionPresenter(this, ExtensionBean.class, EntityType.ENTITY);
        mPresenter.getExtensionData(this);
    }

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.niv_avatar)
    MyNiceImageView nivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tv_salesVolume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_people)
    TextView tvPeople;

    private ExtensionPresenter mPresenter;
    private ExtensionBean bean;

    @OnClick({R.id.iv_right, R.id.tv_withdrawal, R.id.tv_bangding, R.id.tv_tuandui, R.id.tv_jilu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                BaseGoto.toWebView(mActivity, "帮助", "http://api.app.example/operation/page/view/id/24", R.color.white, R.mipmap.ic_back_black, true);
                break;
            case R.id.tv_withdrawal:
                // Withdrawal needs a loaded bean and a balance above zero; before the response
                // arrives, or with a balance of 0, only the toast is shown.
                if (bean != null && StringUtils.toDouble(bean.getUser_virtual_money()) > 0) {
                    // Only the balance is carried over, in a new MyMoneyBean built for the
                    // withdraw screen.
                    MyMoneyBean moneyBean = new MyMoneyBean();
                    moneyBean.setUser_virtual_money(bean.getUser_virtual_money());
                    Routes.goWithdraw(mActivity, moneyBean);
                } else {
                    ToastUtil.show(mActivity, "金额不足，无法提现");
                }
                break;
            case R.id.tv_bangding:
                Routes.goBindPay(mActivity);
                break;
            case R.id.tv_tuandui:
                openActivity(MyTeamActivity.class);
                break;
            case R.id.tv_jilu:
                Routes.goUserPromotionRecord(mActivity);
                break;
        }
    }

    @Override
    public void getSucc(ExtensionBean bean) {
        if (bean != null) {
            this.bean = bean;
            tvMoney.setText(bean.getUser_virtual_money());
            // group_money is scaled down by 10000 before display, so 1234567 becomes 123.4567 and
            // is shown rounded to two decimals; zero or negative results show "0".
            double allMoney = StringUtils.toDouble(bean.getGroup_money()) / 10000;
            if (allMoney > 0) {
                tvSalesVolume.setText(ArithmeticUtils.round(allMoney, 2) + "");
            } else {
                tvSalesVolume.setText("0");
            }
            tvPeople.setText(bean.getGroup_users());
        }
    }

    /**
     * A failed request leaves bean null, so the withdraw button keeps showing the balance toast.
     */
    @Override
    public void getError(int code, String msg) {

    }
}
