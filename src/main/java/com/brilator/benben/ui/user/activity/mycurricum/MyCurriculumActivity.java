/*
 * Shows the user's courses as a paged list that supports pull-to-refresh and load-more. Each
 * refresh or load-more gesture sets the page counter and asks MyCurriculunPresenter for that page.
 * The presenter answers through getSucc or getError, which update the adapter, the local copy of
 * the list, the empty-state view and the refresh animation. Page 1 replaces everything that was
 * shown, and later pages are appended.
 */
package com.brilator.benben.ui.user.activity.mycurricum;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.framwork.mvp.EntityType;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.model.CourseListInfo;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.common.bean.ListDataBean;
import com.brilator.benben.ui.user.activity.mycurricum.presenter.MyCurriculunPresenter;
import com.brilator.benben.ui.user.adapter.MyCurriculumAdapter;

import java.util.ArrayList;
import java.util.List;

/** 我的课程 */
public class MyCurriculumActivity extends BaseActivity implements CommonBack<List<CourseListInfo>> {
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;

    /**
     * Mirrors what the adapter shows so that a click position can be mapped back to a course. It
     * is replaced on page 1 and extended on later pages.
     */
    private List<CourseListInfo> courseListInfoList = new ArrayList<>();
    private MyCurriculumAdapter mMyCurriculumAdapter;
    private MyCurriculunPresenter mPresenter;
    /**
     * One-based page counter. For example, if a load-more for page 3 fails, getError sets it back
     * to 2, so the next load-more asks for page 3 again.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_curriculum;
    }

    @Override
    protected void getIntentData(Intent data) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, false);
        initTitle("我的课程");
        // Responses are parsed as ListDataBean, and the presenter then pulls the CourseListInfo
        // items out of it.
        mPresenter = new MyCurriculunPresenter(mActivity, ListDataBean.class, EntityType.ENTITY);
        llytNoData.setVisibility(View.GONE);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mMyCurriculumAdapter = new MyCurriculumAdapter(mActivity);
        rlvList.setAdapter(mMyCurriculumAdapter);
        mMyCurriculumAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CourseListInfo>() {
            @Override
            public void onItemClick(View view, int position, CourseListInfo item) {
                // The id comes from the local list at the clicked position, so that list has to
                // stay in step with the adapter.
                Routes.goCourseDetails(mActivity, "" + courseListInfoList.get(position).getId(), 1);
            }

            @Override
            public void onItemLongClick(View view, int position, CourseListInfo item) {

            }
        });
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                // An empty search string makes the presenter leave out the keyword parameter.
                mPresenter.getCourseList(page, "", MyCurriculumActivity.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getCourseList(page, "", MyCurriculumActivity.this);

            }
        });
        // Starts the refresh animation and runs onRefresh, so the first page loads as soon as the
        // screen opens.
        srlRefreshe.autoRefresh();
    }


    @Override
    public void getSucc(List<CourseListInfo> courseListInfos) {
        // A null list ends the current gesture with no more data to load.
        if (courseListInfos == null) {
            if (page == 1) {
                srlRefreshe.finishRefreshWithNoMoreData();
            } else {
                srlRefreshe.finishLoadMoreWithNoMoreData();
            }
        } else {
            // keep every loaded page so click positions match the adapter
            if (page == 1) {
                // A copy is taken so that later appends do not change the list the caller passed
                // in.
                courseListInfoList = new ArrayList<>(courseListInfos);
            } else {
                courseListInfoList.addAll(courseListInfos);
            }
            if (page == 1) {
                srlRefreshe.finishRefresh();
            } else {
                srlRefreshe.finishLoadMore();
            }
        }
        // The empty-state view is only decided on page 1. On page 1 a null or empty result shows
        // it, and otherwise it is hidden.
        if (page == 1) {
            mMyCurriculumAdapter.refreshList(courseListInfos);
            if (courseListInfos == null || courseListInfos.size() <= 0) {
                llytNoData.setVisibility(View.VISIBLE);
            } else {
                llytNoData.setVisibility(View.GONE);
            }
        } else {
            mMyCurriculumAdapter.appendToList(courseListInfos);
        }
    }

    @Override
    public void getError(int code, String message) {
        // A failed page 1 leaves the counter at 1. Only a failed load-more rolls the counter back.
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }
}
