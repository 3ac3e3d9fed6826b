/*
 * Lists BiddingBean records from BiddingPresenter as a two-column paged grid with pull-to-refresh
 * and load-more. The fragment passes itself as the CommonBack for each page request. The shared
 * page counter decides whether a result replaces or extends the adapter's data, and which
 * refresh-layout finish call runs. Tapping an item opens RecordVideoDetActivity with that item's
 * record id.
 */
package com.brilator.benben.ui.user.fragment.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.framwork.ricyclerview.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.divination.activity.my.RecordVideoDetActivity;
import com.brilator.benben.ui.divination.bean.BiddingBean;
import com.brilator.benben.ui.divination.presenter.BiddingPresenter;
import com.brilator.benben.ui.user.adapter.LivePastAdapter;

import java.util.List;

public class UserLivePastFragment extends BaseFragment implements CommonBack<List<BiddingBean>> {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    private BiddingPresenter mPresenter;

    private LivePastAdapter mAdapter;
    /**
     * Current 1-based page: reset to 1 on refresh, raised before each load-more, and lowered if
     * that load-more fails.
     */
    private int page;

    public static UserLivePastFragment getInstance() {
        return new UserLivePastFragment();
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(12), true));
        mAdapter = new LivePastAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The clicked item's record_id is passed under the key id.
            bundle.putString("id", mAdapter.getData().get(position).getRecord_id());
            openActivity(RecordVideoDetActivity.class, bundle);
        });
        rvContent.setAdapter(mAdapter);
        mPresenter = new BiddingPresenter(mActivity);
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getSucc sees page above 1 and appends instead of
                // replacing.
                page++;
                mPresenter.getBiddingList(page, UserLivePastFragment.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getBiddingList(page, UserLivePastFragment.this);

            }
        });
        // Loads page 1 once when the views are set up; unlike LiveListFragment, later starts do
        // not reload.
        srlRefreshe.autoRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_live_past;
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void getSucc(List<BiddingBean> list) {
        // An empty or null result closes the active indicator with no-more-data, which blocks
        // load-more until a later refresh.
        if (list == null || list.size() == 0) {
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
        // Page 1 replaces the data and later pages append, even when the list is empty.
        if (page == 1) {
            mAdapter.addNewData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void getError(int code, String err) {
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            // Undoes the load-more increment so the same page is asked for next time; failing on
            // page 3 leaves page at 2.
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }
}
