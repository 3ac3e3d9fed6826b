/*
 * Shows the server's account-cancellation notice and asks for confirmation before the account is
 * cancelled. One CancelAccountPresenter, made during setup, serves both the notice request and the
 * cancel request, so the button handler depends on setup having run first. After the server
 * confirms, the stored user is cleared, every open activity is finished and the login screen is
 * opened, in that order.
 */
package com.brilator.benben.ui.user.activity.me;

import android.widget.TextView;

import com.example.framwork.base.QuickActivity;
import com.example.framwork.baseapp.AppManager;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.bean.ResponseBean;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.me.bean.CancelAccountBean;
import com.brilator.benben.ui.user.activity.me.presenter.CancelAccountPresenter;

/**
 * 注销账户: shows the server's cancellation notice; after confirming, the account is cancelled,
 * the stored user cleared and every screen closed for the login screen.
 */
public class CancelAccountActivity extends BaseActivity {
    /**
     * Checked for null in the callback, because the notice arrives asynchronously.
     */
    private TextView tvContent;
    /**
     * Shared by setup and confirmCancel; it is set before the button can be tapped.
     */
    private CancelAccountPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_activity_cancel_account;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账户");
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.btn_cancel_account).setOnClickListener(view -> confirmCancel());
        mPresenter = new CancelAccountPresenter(mActivity);
        mPresenter.getUnset(new CommonBack<CancelAccountBean>() {
            @Override
            public void getSucc(CancelAccountBean bean) {
                // A null notice leaves the text view as the layout set it.
                if (bean != null && tvContent != null) {
                    tvContent.setText(bean.getContent());
                }
            }

            @Override
            public void getError(int code, String msg) {

            }
        });
    }

    private void confirmCancel() {
        showTwoDialog("提示", "确定注销当前账号？", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                // This call sends the cancellation; the account is only touched after the user
                // confirms.
                mPresenter.toReportMaster(new CommonBack<ResponseBean>() {
                    @Override
                    public void getSucc(ResponseBean data) {
                        // The user data is cleared before anything else, so a screen opened
                        // afterwards finds no logged-in user.
                        AccountManger.getInstance().clearUserInfo();
                        toast("注销成功");
                        // Closing every activity first means going back from the login screen
                        // cannot return to a logged-in page.
                        AppManager.getAppManager().finishAllActivity();
                        Routes.goLogin(mActivity);
                    }

                    // A failure gives the user no message and leaves them on this screen.
                    @Override
                    public void getError(int code, String msg) {

                    }
                });
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });
    }
}
