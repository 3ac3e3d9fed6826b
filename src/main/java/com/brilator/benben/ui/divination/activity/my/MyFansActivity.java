/*
 * Pages through the user's fans in a RecyclerView with pull-to-refresh and load-more. The page
 * counter is shared: the refresh listener sets it to 1, load-more advances it, and the callbacks
 * read it to pick which finish call to make and whether to reset or append the adapter data.
 * autoRefresh at the end of setup starts the first load.
 */
package com.brilator.benben.ui.divination.activity.my;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.adapter.MyFansAdapter;
import com.brilator.benben.ui.divination.bean.FansBean;
import com.brilator.benben.ui.divination.presenter.FansPresenter;

import java.util.List;

public class MyFansActivity extends BaseActivity implements CommonBack<List<FansBean>> {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_fans;
    }

    private MyFansAdapter mAdapter;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;

    /**
     * Stays 0 until the first refresh; 1 marks the first page in the callbacks.
     */
    private int page;
    private FansPresenter mFansPresenter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的粉丝");
        mAdapter = new MyFansAdapter();
        rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        mFansPresenter = new FansPresenter(this, this);
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; getError steps it back, so a failed load-more asks
                // for the same page next time.
                page += 1;
                mFansPresenter.getFansList(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mFansPresenter.getFansList(page);
            }
        });
        srlRefreshe.autoRefresh();
    }

    @Override
    public void getSucc(List<FansBean> list) {
        // A null or empty page ends loading in the no-more-data state, e.g. page 3 returning an
        // empty list calls finishLoadMoreWithNoMoreData.
        if (list != null && list.size() != 0) {
            if (page == 1) {
                srlRefreshe.finishRefresh();
            } else {
                srlRefreshe.finishLoadMore();
            }
        } else {
            if (page == 1) {
                srlRefreshe.finishRefreshWithNoMoreData();
            } else {
                srlRefreshe.finishLoadMoreWithNoMoreData();
            }
        }
        // Page 1 resets the adapter via addNewData; later pages are appended with addData.
        if (page == 1) {
            mAdapter.addNewData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void getError(int code, String msg) {
        // A failed first page keeps the current list and only stops the refresh animation.
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            page -= 1;
            srlRefreshe.finishLoadMore(false);
        }
    }
}
