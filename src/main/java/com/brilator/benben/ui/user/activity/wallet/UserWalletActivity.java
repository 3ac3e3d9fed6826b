/*
 * Shows the balance screen: a header amount loaded once through getmyMoney, and a pull-to-refresh
 * list of money detail records requested with change_type 0. The balance reply is kept in bean,
 * which the withdraw button later reads to decide whether to open withdrawal. List replies come
 * back to this activity's getSucc and getError, which use page to tell a first page from a
 * loaded-more page and to keep the empty placeholder in step with the first page. The other
 * buttons only open screens through Routes.
 */
package com.brilator.benben.ui.user.activity.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.coupon.bean.CouponBean;
import com.brilator.benben.ui.user.activity.wallet.adapter.UserWalletAdapter;
import com.brilator.benben.ui.user.activity.wallet.bean.MoneyDetailBean;
import com.brilator.benben.ui.user.activity.wallet.bean.MyMoneyBean;
import com.brilator.benben.ui.user.activity.wallet.presenter.WalletPresenter;

// 我的钱包
public class UserWalletActivity extends BaseActivity implements CommonBack<MoneyDetailBean> {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;

    private UserWalletAdapter mUserWalletAdapter;
    private WalletPresenter walletPresenter;
    /**
     * Page last requested; a value of 1 means the reply replaces the list.
     */
    private int page = 1;
    /**
     * Filter sent with every money detail request; nothing in this class changes it from 0.
     */
    private int change_type = 0;
    /**
     * Last balance reply; it stays null if getmyMoney fails or has not answered yet.
     */
    private MyMoneyBean bean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected boolean titleIsWhite() {
        return true;
    }

    @Override
    protected boolean titleBarTranslucent() {
        return true;
    }

    @Override
    protected void getIntentData(Intent getIntent) {
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, false);
        BarUtils.setStatusBarLightMode(mActivity, false);
        initTitle("我的余额");
        initRightTextTitle("绑定账户");
        rightTitle.setTextColor(mActivity.getResources().getColor(R.color.color_FFFFFF));
        walletPresenter = new WalletPresenter(mActivity);
        // Runs independently of the list refresh. A failure is ignored, leaving both the amount
        // text and bean unchanged.
        walletPresenter.getmyMoney(new CommonBack<MyMoneyBean>() {
            @Override
            public void getSucc(MyMoneyBean bean) {
                if (bean != null) {
                    UserWalletActivity.this.bean = bean;
                    tvWallet.setText(bean.getUser_money());
                }
            }

            @Override
            public void getError(int code, String msg) {

            }
        });
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so getError lowers it again on failure.
                page++;
                walletPresenter.getMoneyDetail(page, change_type, "", "", "", 10, UserWalletActivity.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                walletPresenter.getMoneyDetail(page, change_type, "", "", "", 10, UserWalletActivity.this);
            }
        });
        // getSucc uses mUserWalletAdapter, so initView must create the adapter before the first
        // list reply arrives.
        srlRefreshe.autoRefresh();
        initView();
    }

    private void initView() {
        // The placeholder starts hidden; only a first-page reply can show it.
        llytNoData.setVisibility(View.GONE);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Passes 0, the list kind that ClassWalltListFragment uses for mTypePage 0 (balance).
        mUserWalletAdapter = new UserWalletAdapter(mActivity, 0, new UserWalletAdapter.setClick() {
            @Override
            public void onClickListener(BaseViewHolder helper, CouponBean item) {


            }
        });
        rlvList.setAdapter(mUserWalletAdapter);
    }

    @OnClick({R.id.img_back, R.id.tv_birthday, R.id.tv_withdraw, R.id.tv_recharge, R.id.right_title})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_birthday:
                Routes.goUserWalltDetail(mActivity,0,0);
                break;
            // Withdrawal opens only when user_virtual_money is present and parses to a value above
            // 0; a value of "0" shows the toast instead. The check reads user_virtual_money, not
            // the user_money shown in the header.
            case R.id.tv_withdraw:
                // 余额未加载时也提示不足
                if (bean != null && !StringUtils.isEmpty(bean.getUser_virtual_money())
                        && StringUtils.toLong(bean.getUser_virtual_money()) > 0) {
                    Routes.goWithdraw(mActivity, bean);
                } else {
                    ToastUtil.show(mActivity, "可提现金额不足，无法提现");
                }

                break;
            case R.id.tv_recharge:
                Routes.goRecharge(mActivity);
                break;
            case R.id.right_title:
                Routes.goBindPay(mActivity);
                break;

        }
    }

    @Override
    protected View topView() {
        return imgBack;
    }

    @Override
    public void getSucc(MoneyDetailBean bean) {
        // A null reply ends the refresh or load with no more data.
        if (bean == null) {
            if (page == 1) {
                srlRefreshe.finishRefreshWithNoMoreData();
            } else {
                srlRefreshe.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (page == 1) {
                srlRefreshe.finishRefresh();
            } else {
                srlRefreshe.finishLoadMore();
            }
        }
        if (page == 1) {
            if (bean != null) {
                mUserWalletAdapter.addNewData(bean.getData());
            }
            // The placeholder shows for a null, missing or empty first page, such as a page 1
            // reply with 0 items, and is hidden otherwise.
            if (bean == null || bean.getData() == null || !(bean.getData().size() > 0)) {
                llytNoData.setVisibility(View.VISIBLE);
            } else {
                llytNoData.setVisibility(View.GONE);
            }
        } else if (bean != null) {
            mUserWalletAdapter.addData(bean.getData());
        }
    }

    @Override
    public void getError(int code, String msg) {
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            // Undoes the increment from onLoadMore so a retry requests the same page.
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }
}
