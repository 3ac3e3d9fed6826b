/*
 * Shows the signed-in user's promotion summary: name and avatar from userInfo at once, then
 * balance, group sales, member count and frozen amount once ExtensionPresenter replies.
 * initViewsAndEvents sets the status bar and title, then requests the data with this activity as
 * the callback, so the answer lands in getSucc or getError. onClick routes taps to the record,
 * payment binding, team, withdraw, wallet detail and help screens. The withdraw path depends on
 * bean, which only getSucc fills.
 */
package com.brilator.benben.ui.user.activity.userextension;

import android.content.Intent;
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
import com.brilator.benben.ui.divination.activity.my.MyTeamActivity;
import com.brilator.benben.ui.divination.bean.ExtensionBean;
import com.brilator.benben.ui.divination.presenter.ExtensionPresenter;
import com.brilator.benben.ui.user.activity.wallet.bean.MyMoneyBean;
import com.brilator.benben.widget.MyNiceImageView;

public class MyUserExtensionActivity extends BaseActivity implements CommonBack<ExtensionBean> {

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
  @BindView(R.id.tv_promote)
  TextView tvPromote;
  @BindView(R.id.tv_gain)
  TextView tvGain;
  /**
   * Last successful reply; it stays null until the first load succeeds, and until then a withdraw
   * tap only shows the low-balance toast.
   */
  private ExtensionBean bean;

  private ExtensionPresenter extensionPresenter;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_my_user_extension;
  }

  @Override
  protected void initViewsAndEvents() {
    StatusBarUtil.setLightMode(this);
    StatusBarUtils.setStatusBarColor(this, R.color.white);
    initTitle("我的推广");
    initRightImageTitle(R.mipmap.ic_bangzhu);

    // Without userInfo the name and avatar keep whatever the layout shows by default.
    if (userInfo != null) {
      tvName.setText(userInfo.getUser_nickname());
      // An empty avatar address skips the image load, so the view keeps its placeholder.
      if (!userInfo.head_img.isEmpty()) {
        ImageLoader.getLoader().GlideAvataUrlImg(mActivity, userInfo.head_img, nivAvatar);
      }
    }
    // The presenter is told to parse the reply as a single ExtensionBean entity.
    extensionPresenter = new ExtensionPresenter(this, ExtensionBean.class, EntityType.ENTITY);
    extensionPresenter.getExtensionData(this);
  }

  @OnClick({R.id.tv_jilu, R.id.tv_bangding, R.id.tv_tuandui, R.id.tv_withdrawal, R.id.tv_gain,
      R.id.iv_right})
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.tv_jilu: //推广记录
        Routes.goUserPromotionRecord(mActivity);
        break;
      case R.id.tv_bangding: //绑定支付方式
        Routes.goBindPay(mActivity);
        break;
      case R.id.tv_tuandui: //团队
        openActivity(MyTeamActivity.class);
        break;
      case R.id.tv_withdrawal:
        // Withdraw opens only when the stored balance parses to more than zero: "12.5" opens the
        // withdraw screen, while "0.00" gives 0 and shows the toast.
        if (bean != null && StringUtils.toDouble(bean.getUser_virtual_money()) > 0) {
          // Only the balance is copied into a new MyMoneyBean for the withdraw screen.
          MyMoneyBean myMoneyBean = new MyMoneyBean();
          myMoneyBean.setUser_virtual_money(bean.getUser_virtual_money());
          Routes.goWithdraw(mActivity, myMoneyBean);
        } else {
          ToastUtil.show(mActivity, "金额不足，无法提现");
        }

        break;
      case R.id.tv_gain:
        Routes.goUserWalltDetail(mActivity, 0, 1);
        break;

      case R.id.iv_right:
        BaseGoto.toWebView(mActivity, "帮助", "http://api.app.example/operation/page/view/id/24",
            R.color.white, R.mipmap.ic_back_black, true);
        break;
      default:
        break;

    }
  }

  @Override
  public void getSucc(ExtensionBean data) {
    // A null reply changes nothing on screen and leaves bean as it was.
    if (data != null) {
      bean = data;
      tvMoney.setText(data.getUser_virtual_money());
      // group sales are shown in units of ten thousand
      double allMoney = StringUtils.toDouble(data.getGroup_money()) / 10000;
      if (allMoney > 0) {
        tvSalesVolume.setText(ArithmeticUtils.round(allMoney, 2) + "");
      } else {
        tvSalesVolume.setText("0");
      }
      tvPeople.setText(data.getGroup_users());
      tvPromote.setText(data.getFreeze_money());
    }
  }

  /**
   * Errors are ignored, so the figures and bean keep their last values and withdraw still checks
   * the last good balance.
   */
  @Override
  public void getError(int errCode, String errMsg) {

  }

  @Override
  protected void getIntentData(Intent intent) {

  }

  @Override
  protected boolean setStatusBarTrans() {
    return true;
  }
}
