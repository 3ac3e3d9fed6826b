/*
 * Shows the live rooms of one category as a two-column paged grid with pull-to-refresh and
 * load-more. The category id is kept in the arguments bundle and sent with each page request to
 * LiveListPresenter. The presenter reports back through getSucc or getError. The shared page
 * counter decides whether a result replaces or extends the list, and which refresh-layout finish
 * call runs. onStart reloads page 1 each time the fragment starts.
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
import com.brilator.benben.ui.divination.activity.live.OpenLiveActivity;
import com.brilator.benben.ui.user.adapter.LiveListAdapter;
import com.brilator.benben.ui.user.bean.LiveBean;
import com.brilator.benben.ui.user.presenter.LiveListPresenter;

import java.util.List;

public class LiveListFragment extends BaseFragment implements CommonBack<List<LiveBean>> {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    private LiveListAdapter mAdapter;
    private LiveListPresenter mPresenter;
    /**
     * Last requested page, 1-based: set to 1 on refresh, raised before each load-more, and lowered
     * again if that load-more fails.
     */
    private int page;
    private String typeId;

    public LiveListFragment() {
    }

    /**
     * Puts typeId into the arguments as well as the field, so the value survives when the system
     * rebuilds the fragment through the public no-arg constructor.
     */
    private LiveListFragment(String typeId) {
        this.typeId = typeId;
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        setArguments(bundle);
    }

    public static LiveListFragment getInstance(String typeId) {
        return new LiveListFragment(typeId);
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // Restores typeId from the arguments, which covers instances rebuilt by the system where
        // the field was never set.
        if (getArguments() != null) {
            typeId = getArguments().getString("typeId");
        }
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(12), true));
        mAdapter = new LiveListAdapter();
        rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转到直播页面
            Bundle bundle = new Bundle();
            // The clicked item's user_id is sent under the key liveId.
            bundle.putString("liveId", mAdapter.getData().get(position).getUser_id());
            openActivity(OpenLiveActivity.class, bundle);
        });
        mPresenter = new LiveListPresenter(mActivity, this);
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getSucc sees page above 1 and appends; for example,
                // after page 1 a swipe up asks for page 2.
                page++;
                if (mPresenter != null) {
                    mPresenter.getData(page, typeId, "1");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if (mPresenter != null) {
                    mPresenter.getData(page, typeId, "1");
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_live_list;
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (srlRefreshe != null) {
            // Fires onRefresh, which resets page to 1 and requests the first page again.
            srlRefreshe.autoRefresh();
        }
    }

    @Override
    public void getSucc(List<LiveBean> list) {
        if (srlRefreshe != null) {
            // An empty or null page closes the active indicator with no-more-data, which stops
            // load-more until the next refresh.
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
        }
        if (mAdapter != null) {
            // Page 1 replaces the adapter contents and later pages append; the list goes to the
            // adapter even when it is empty or null.
            if (page == 1) {
                mAdapter.addNewData(list);
            } else {
                mAdapter.addData(list);
            }
        }
    }

    @Override
    public void getError(int code, String err) {
        if (srlRefreshe != null) {
            if (page == 1) {
                srlRefreshe.finishRefresh(false);
            } else {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page; for example, failing on page 3 leaves page at 2.
                page--;
                srlRefreshe.finishLoadMore(false);
            }
        }
    }
}
