/*
 * Lists the current user's bids in a two-column grid, loaded page by page through BiddingPresenter
 * for the user id from AccountManger. It uses the same page-counter scheme as the bidding list:
 * the listeners set the page, and the callbacks read it to replace or append data and to finish
 * refresh or load-more. Tapping a bid opens BiddingDetActivity with that item's vid. The right
 * title opens IWantBiddingActivity, and a bidding payment event reloads the list.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.framwork.ricyclerview.GridSpacingItemDecoration;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.events.PaySuccEvent;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.adapter.MyBiddingAdapter;
import com.brilator.benben.ui.divination.bean.BiddingBean;
import com.brilator.benben.ui.divination.presenter.BiddingPresenter;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyBiddingActivity extends BaseActivity implements CommonBack<List<BiddingBean>> {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;

    private MyBiddingAdapter mAdapter;
    private BiddingPresenter mBiddingPresenter;
    private int page;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_bidding;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this,R.color.white);
        initTitle("我的竞价");
        // The right title text is shown in the given colour here, unlike the plain "确定" on the
        // bidding page.
        initRightTextTitle("我要竞拍", "#3495E8");
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(12), true));
        mAdapter = new MyBiddingAdapter();
        // The item's vid is passed under the key "id"; the position indexes the adapter's current
        // data list.
        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mAdapter.getData().get(position).getVid());
            openActivity(BiddingDetActivity.class, bundle);
        }));
        rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                // The user id is read fresh on each request, so a page always belongs to whoever
                // is logged in at that moment.
                mBiddingPresenter.getBiddingList(page, AccountManger.getInstance().getUserId(), MyBiddingActivity.this);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mBiddingPresenter.getBiddingList(page, AccountManger.getInstance().getUserId(), MyBiddingActivity.this);
            }
        });

        // Must be created before autoRefresh, because the refresh listener uses it as soon as the
        // first refresh starts.
        mBiddingPresenter = new BiddingPresenter(this);
        srlRefreshe.autoRefresh();
    }


    @Subscribe
    public void paySucc(PaySuccEvent payEvent) {
        if (payEvent.commodityType == PayResultActivity.CommodityType.BIDDING) {
            if (srlRefreshe != null) {
                srlRefreshe.autoRefresh();
            }
        }
    }
    @OnClick({R.id.right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                // Request code 1000 is used to start IWantBiddingActivity for a result.
                openActivityForResult(IWantBiddingActivity.class, 1000);
                break;
        }
    }


    @Override
    public void getSucc(List<BiddingBean> bean) {

        // A null or empty response finishes with the no-more-data state, which stops further
        // load-more.
        if (bean == null || bean.size() == 0) {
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

        // A first page replaces any earlier list, so a refresh after a payment shows no stale
        // bids.
        if (page == 1) {
            mAdapter.addNewData(bean);
        } else {
            mAdapter.addData(bean);
        }
    }

    @Override
    public void getError(int code, String msg) {
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            // Restores the page so the next load-more requests the page that failed; for example,
            // a failure on page 2 resets it to 1.
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }
}
