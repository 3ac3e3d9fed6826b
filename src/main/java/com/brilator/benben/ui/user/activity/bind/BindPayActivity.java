package com.brilator.benben.ui.user.activity.bind;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.model.UploadImageBean;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.bind.bean.WithdrawAccountBean;
import com.brilator.benben.ui.user.activity.bind.presenter.BindPresenter;

import java.util.List;

/**
 * 绑定支付方式: the withdrawal accounts bound for WeChat (account_type 1) and Alipay (2); a row
 * opens the binding form of its type. Both are reloaded whenever the screen shows again.
 */
public class BindPayActivity extends BaseActivity implements BindPresenter.IBindView, View.OnClickListener {
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_ALIPAY = 2;

    private TextView tvWechatState;
    private TextView tvAlipayState;
    private BindPresenter mPresenter;
    /**
     * The account type of the request in flight: WeChat is asked first, then Alipay; 0 when none is.
     */
    private int loadingType;
    /**
     * Set when the screen shows again while a load is still running; the load is then repeated.
     */
    private boolean reloadPending;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_activity_bind_pay;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定账户");
        tvWechatState = findViewById(R.id.tv_wechat_state);
        tvAlipayState = findViewById(R.id.tv_alipay_state);
        findViewById(R.id.ll_wechat).setOnClickListener(this);
        findViewById(R.id.ll_alipay).setOnClickListener(this);
        mPresenter = new BindPresenter(mActivity, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loadingType != 0) {
            reloadPending = true;
            return;
        }
        loadingType = TYPE_WECHAT;
        mPresenter.getWithdrawAccount(TYPE_WECHAT);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_wechat) {
            Routes.goBinding(mActivity, TYPE_WECHAT);
        } else if (view.getId() == R.id.ll_alipay) {
            Routes.goBinding(mActivity, TYPE_ALIPAY);
        }
    }

    @Override
    public void getWithdrawAccountSuccess(WithdrawAccountBean bean) {
        String state = bean != null && !TextUtils.isEmpty(bean.getTrue_name()) ? "已绑定 " + bean.getTrue_name() : "未绑定";
        if (loadingType == TYPE_WECHAT) {
            tvWechatState.setText(state);
            loadingType = TYPE_ALIPAY;
            mPresenter.getWithdrawAccount(TYPE_ALIPAY);
        } else {
            tvAlipayState.setText(state);
            loadingType = 0;
            if (reloadPending) {
                reloadPending = false;
                loadingType = TYPE_WECHAT;
                mPresenter.getWithdrawAccount(TYPE_WECHAT);
            }
        }
    }

    @Override
    public void getPhoneError(int code, BaseResponseBean res, Exception e, String message) {
        // An account that cannot be read shows as not bound; the next type is still asked.
        getWithdrawAccountSuccess(null);
    }

    @Override
    public void imageSuccess(List<UploadImageBean> bean) {

    }

    @Override
    public void getPhoneSuccess(String phone) {

    }
}
