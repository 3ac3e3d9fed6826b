/*
 * Shows a two-column grid of items the user can bid on, loaded page by page through
 * BiddingPresenter with pull-to-refresh and load-more. The page counter ties the two together: the
 * refresh listeners set it before each request, and getSucc and getError read it to decide whether
 * to replace or append data and which refresh state to finish. Tapping an item makes it the single
 * selection. The right title button then opens BiddingPriceActivity with that item's aid. A
 * bidding payment event triggers a fresh reload.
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
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.events.PaySuccEvent;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.adapter.WantBiddingAdapter;
import com.brilator.benben.ui.divination.bean.WantBiddingBean;
import com.brilator.benben.ui.divination.presenter.BiddingPresenter;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class IWantBiddingActivity extends BaseActivity implements CommonBack<List<WantBiddingBean>> {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;

    private WantBiddingAdapter mAdapter;
    private BiddingPresenter mBiddingPresenter;
    /**
     * Current page number, starting at 1 on refresh; load-more increments it, and a failed
     * load-more steps it back.
     */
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
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        initTitle("我要竞拍");
        initRightTextTitle("确定");
        // Two columns with 12dp spacing; the true argument is passed on to
        // GridSpacingItemDecoration.
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(12), true));
        mAdapter = new WantBiddingAdapter();
        mAdapter.setOnItemClickListener(((adapter, view, position) -> changSelect(position)));
        rvContent.setAdapter(mAdapter);
        rvContent.setItemAnimator(null);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request, so getSucc sees the page being loaded;
                // getError undoes this on failure.
                page++;
                mBiddingPresenter.getWantBiddingList(page, IWantBiddingActivity.this);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mBiddingPresenter.getWantBiddingList(page, IWantBiddingActivity.this);
            }
        });

        // The listeners above read mBiddingPresenter only when they fire, so it must exist before
        // autoRefresh starts the first onRefresh.
        mBiddingPresenter = new BiddingPresenter(this);
        srlRefreshe.autoRefresh();
    }

    /**
     * Keeps at most one item selected: it clears every flag, then sets the tapped one. Tapping an
     * item that is already selected changes nothing and skips the redraw.
     */
    private void changSelect(int position) {
        if (!mAdapter.getData().get(position).isSelect()) {
            for (WantBiddingBean bean : mAdapter.getData()) {
                bean.setSelect(false);
            }
            mAdapter.getData().get(position).setSelect(true);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Subscribe
    public void paySucc(PaySuccEvent payEvent) {
        // Only payments for bidding reload the list; the null check covers a call after the views
        // were unbound.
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
                // aid 0 stands for "nothing selected", so the first selected item's aid is taken.
                // An item whose own aid is 0 counts as no selection and shows the toast.
                int aid = 0;
                for (WantBiddingBean bean : mAdapter.getData()) {
                    if (bean.isSelect()) {
                        aid = bean.getAid();
                        break;
                    }
                }
                if (aid == 0) {
                    toast("请先选择要竞拍的内容");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("aid", aid);
                openActivity(BiddingPriceActivity.class, bundle);
                break;
        }
    }


    @Override
    public void getSucc(List<WantBiddingBean> bean) {
        // A null or empty page ends the current refresh or load-more with the no-more-data state,
        // so further load-more is not offered.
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

        // Page 1 replaces the adapter's contents; any later page is appended after the existing
        // items.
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
            // Rolling the counter back makes the next load-more request the same page again. For
            // example, a failed load of page 3 returns page to 2, and the next pull asks for 3
            // again.
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }
}
