/*
 * Shows a paged, two-column grid of VideoBean rows with pull-to-refresh and load-more.
 * initViewsAndEvents sets up the adapter, the click handler and a LiveFollowPresenter built from
 * the activity alone. Each request passes this fragment as the callback, so results return through
 * getSucc and getError. lazyInit starts the first refresh, and the shared page field tells both
 * callbacks whether to replace or append rows.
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
import com.brilator.benben.ui.user.adapter.LiveFollowVideoAdapter;
import com.brilator.benben.ui.user.bean.VideoBean;
import com.brilator.benben.ui.user.presenter.LiveFollowPresenter;

import java.util.List;

public class FollowVideoListFragment extends BaseFragment implements CommonBack<List<VideoBean>> {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;

    public static FollowVideoListFragment getInstance() {
        return new FollowVideoListFragment();
    }

    private LiveFollowVideoAdapter mAdapter;
    private LiveFollowPresenter mPresenter;

    /**
     * Expects initViewsAndEvents to have run first. autoRefresh calls onRefresh, which sets page
     * to 1 and uses mPresenter.
     */
    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        srlRefreshe.autoRefresh();
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(12), true));
        mAdapter = new LiveFollowVideoAdapter();
        rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The detail screen receives the tapped item's aid under the key id. getAid's result
            // goes to putString, so it is a String.
            bundle.putString("id", mAdapter.getData().get(position).getAid());
            openActivity(RecordVideoDetActivity.class, bundle);
        });
        mPresenter = new LiveFollowPresenter(mActivity);
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request so the callbacks see the page in flight. getError
                // undoes it if the load fails.
                page = page + 1;
                mPresenter.getFollowVideoList(page,FollowVideoListFragment.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.getFollowVideoList(page,FollowVideoListFragment.this);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_video_list;
    }

    private int page;

    @Override
    public void getSucc(List<VideoBean> data) {
        // Null or empty means the last page was reached, so the matching finish call puts the
        // layout into its no-more-data state.
        if (data == null || data.size() == 0) {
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
        // A refresh replaces the adapter contents. A load-more appends, so page 2's rows go after
        // page 1's.
        if (page == 1) {
            mAdapter.addNewData(data);
        } else {
            mAdapter.addData(data);
        }
    }

    @Override
    public void getError(int type, String message) {
        if(page == 1){
            srlRefreshe.finishRefresh(false);
        }else{
            // Rolling back keeps page on the last page that loaded. For example, a failed page 4
            // leaves page at 3, so the next swipe retries 4.
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }
}
