/*
 * Runs the settings screen, which offers account actions, cache size and clearing, the installed
 * version with an update check, agreement pages and logout. getIntentData reads an isDivination
 * flag from the extras, and initView uses it to show or hide the service-price row. Every tap goes
 * through onViewClicked. The pay-password tap asks PayPasswordPresenter to check the password, and
 * this activity receives the answer in getSucc(CheckPayPassBean). The version tap uses the inner
 * Version callback instead, which compares the server version with the installed one. Logout and
 * cache clearing each ask for confirmation in a dialog before acting.
 */
package com.brilator.benben.ui.user.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.base.BaseGoto;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.ToastUtil;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.CacheUtils;
import com.brilator.benben.model.VersionBean;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.activity.my.ChangeServicePriceActivity;
import com.brilator.benben.ui.user.activity.password.PasswordUpActivity;
import com.brilator.benben.ui.user.bean.CheckPayPassBean;
import com.brilator.benben.ui.user.presenter.PayPasswordPresenter;

public class SettingActivity extends BaseActivity implements CommonBack<CheckPayPassBean> {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;

    @BindView(R.id.tv_version_update)
    TextView tvVersionUpdate;

    @BindView(R.id.ll_change_service_price)
    LinearLayout llChangeServicePrice;
    @BindView(R.id.sctv_change_service_price)
    TextView sctvChangeServicePrice;
    /**
     * Defaults to false, so the service-price row stays hidden when the intent carries no extras.
     */
    private boolean isDivination = false;

    @Override
    protected void getIntentData(Intent intent) {
        // Both the intent and its extras are checked, because either can be null.
        if (intent != null && intent.getExtras() != null) {
            isDivination = intent.getExtras().getBoolean("isDivination", false);
        }
    }


    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance().getUserInfo();
        super.initPUserInfo();
    }

    /**
     * Created in initViewsAndEvents right after initView. Both the pay-password check and the
     * version check are sent through it.
     */
    private PayPasswordPresenter mPresenter;


    @Override
    protected void initViewsAndEvents() {
        initView();
        mPresenter = new PayPasswordPresenter(this);
    }


    private void initView() {

        initTitle("设置");
        // Shows the installed version as reported by CommonUtil, the same value the update check
        // compares against.
        tvVersionUpdate.setText(CommonUtil.getVersion(mActivity));

        if (isDivination) {
            llChangeServicePrice.setVisibility(View.VISIBLE);
        } else {
            llChangeServicePrice.setVisibility(View.GONE);
        }

        // Reading the cache size can throw. The exception is caught so the screen still opens, and
        // the label then keeps its layout text.
        try {
            tvClearCache.setText(CacheUtils.getTotalCacheSize(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.cstv_change_password, R.id.cstv_change_pay_password, R.id.sctv_change_binding_mobile, R.id.sctv_change_service_price, R.id.tv_equipment,
            R.id.sctv_feedback, R.id.tv_clear_cache, R.id.tv_cancel_account, R.id.sctv_about_us, R.id.sctv_privacy_agreement, R.id.tv_user_agreement, R.id.tv_version_update, R.id.bt_out_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_out_login:
                outLogin();
                break;
            case R.id.cstv_change_password:
                Routes.goChangePwd(mActivity);
                break;
            case R.id.cstv_change_pay_password://修改支付密码
                //先检查一下支付密码
                mPresenter.checkPayPassword(null, this);
                break;
            case R.id.sctv_change_binding_mobile://修改绑定手机号
                Routes.foModifyPhone(mActivity);
                break;

            case R.id.sctv_change_service_price://修改服务项目
                openActivity(ChangeServicePriceActivity.class);

                break;

            case R.id.tv_equipment://设备管理
                Routes.goDevice(mActivity);

                break;
            case R.id.sctv_feedback://意见反馈

                Routes.goFeedback(mActivity);

                break;
            case R.id.tv_clear_cache://清除缓存
                clearCache();
                break;
            case R.id.tv_cancel_account://注销账户

                openActivity(CancelAccountActivity.class);

                break;
            case R.id.sctv_about_us://关于我们
                Routes.goAbout(mActivity);
                break;
            case R.id.sctv_privacy_agreement://隐私政策
                BaseGoto.toWebView(mActivity, "隐私政策", "http://api.service.example/operation/page/publicity", R.color.white, R.mipmap.ic_back_black, true);
                break;
            case R.id.tv_user_agreement://用户协议
                BaseGoto.toWebView(mActivity, "用户协议", "https://api.service.example/index.php/operation/page/view/id/15", R.color.white, R.mipmap.ic_back_black, true);
                break;

            case R.id.tv_version_update: //检查更新

                // Each tap creates a new Version callback. Its getError is empty, so a failed
                // request shows nothing.
                mPresenter.getVersion("android", new Version());
                break;
            default:
                break;
        }
    }


    /**
     * Handles the version-check answer apart from the pay-password answer, because the activity
     * itself already implements CommonBack for CheckPayPassBean.
     */
    private class Version implements CommonBack<VersionBean> {

        @Override
        public void getError(int code, String msg) {

        }

        @Override
        public void getSucc(VersionBean bean) {
            if (bean != null) {
                // Stays 0 when the server sends an empty version, which leads to the up-to-date
                // toast.
                int isSuccess = 0;
                if (!TextUtils.isEmpty(bean.getVersion())) {
                    isSuccess = CommonUtil.compareVersion(bean.getVersion(), CommonUtil.getVersion(mActivity));
                }

                // The download page opens only for a positive compareVersion result, with the
                // server version passed first and the installed one second. Zero or negative shows
                // the toast.
                if (isSuccess > 0) {
                    openBrowserUpdate(bean.getUrl());

                } else {
                    ToastUtil.show(mActivity, "已是最新版本～");
                }

            }

        }
    }

    /**
     * 浏览器更新
     *
     * @param url
     */
    private void openBrowserUpdate(String url) {
        // ACTION_VIEW with the server's URL hands the update link to whichever app handles it,
        // typically a browser.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void getError(int code, String msg) {

    }

    @Override
    public void getSucc(CheckPayPassBean bean) {
        // A flag of 1 opens the change screen. Any other value opens PasswordUpActivity with isSet
        // true, so the user sets a new password.
        if (bean.getFalg() == 1)//1 修改，否则 设置
        {
            openActivity(ChangePayPswdActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSet", true);
            openActivity(PasswordUpActivity.class, bundle);
        }

    }


    private void outLogin() {
        showNewTwoDialog("提示", "确定退出当前账号？", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                //退出登录
                AccountManger.getInstance().clearUserInfo();
                toast("退出成功");
                AppManager.getAppManager().finishAllActivity();
                Routes.goLogin(mActivity);
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });
    }

    private void clearCache() {
        showNewTwoDialog("提示", "确定清除本地缓存？", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                // The label is set to "0KB" directly instead of measuring the cache again after
                // clearAllCache.
                toast("清除成功");
                CacheUtils.clearAllCache(mActivity);
                tvClearCache.setText("0KB");
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });
    }


    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }
}
