/*
 * Lists the user's money records page by page. A pull-to-refresh layout drives the presenter's
 * list request, and each page comes back to this activity through getSucc or getError. The page
 * field is shared between the refresh listener and the callbacks: refresh sets it to 1, load-more
 * increments it before the request, and a failed load-more steps it back. The first page replaces
 * the adapter contents and toggles the empty-state view; later pages are appended.
 */
package com.brilator.benben.ui.user.activity.withdraw;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.user.activity.wallet.bean.MoneyListBean;
import com.brilator.benben.ui.user.activity.withdraw.adapter.WaithdrawDetailAdapter;
import com.brilator.benben.ui.user.activity.withdraw.presenter.WithdrawPresenter;

import java.util.List;

/**
 * @description 会员中心-提现明细
 */

public class WithdrawDetailActivity extends BaseActivity implements CommonBack<List<MoneyListBean>> {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    /**
     * Page number of the latest request. The callbacks read it to tell a refresh result from a
     * load-more result.
     */
    private int page = 1;//分页号
    /**
     * Page size sent with every request. It is never compared with the returned count, so only a
     * null list marks the end of paging.
     */
    private int listRows = 10;//分页大小
    private WithdrawPresenter withdrawPresenter;
    private WaithdrawDetailAdapter mWaithdrawDetailAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_waithdraw_detail;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现明细");
        StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, true);
        withdrawPresenter = new WithdrawPresenter(mActivity);
        initView();
    }

    private void initView() {
        // Hidden until the first page arrives, so the empty state does not show before loading.
        llytNoData.setVisibility(View.GONE);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mWaithdrawDetailAdapter = new WaithdrawDetailAdapter(mActivity);
        rlvList.setAdapter(mWaithdrawDetailAdapter);
        mWaithdrawDetailAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MoneyListBean>() {
            @Override
            public void onItemClick(View view, int position, MoneyListBean item) {

            }

            @Override
            public void onItemLongClick(View view, int position, MoneyListBean item) {

            }
        });

        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incrementing first makes the request ask for the next page; getError undoes the
                // step if the request fails.
                page++;
                withdrawPresenter.getMoneyList(page, listRows, WithdrawDetailActivity.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                withdrawPresenter.getMoneyList(page, listRows, WithdrawDetailActivity.this);
            }
        });
        // Starts the first load through the refresh path, which sets page to 1 and calls the
        // presenter.
        srlRefreshe.autoRefresh();
    }


    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void getSucc(List<MoneyListBean> data) {
        // A null list closes the refresh or load-more in the no-more-data state. A non-null list
        // of any size closes it normally.
        if (data == null) {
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
            // On page 1 the list is replaced even when data is null. The empty view shows for null
            // or empty data.
            mWaithdrawDetailAdapter.refreshList(data);
            if (data != null && data.size() > 0) {
                llytNoData.setVisibility(View.GONE);
            } else {
                llytNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mWaithdrawDetailAdapter.appendToList(data);
        }
    }

    @Override
    public void getError(int code, String msg) {
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            // Stepping back keeps the next load-more on the same page. If loading page 3 fails,
            // page returns to 2 and the next pull requests page 3 again.
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }
}
