/*
 * Pages through the course list of one category. CurriculumPresenter fetches a page and answers
 * through the CommonBack methods getSucc and getError. The shared page counter tells those methods
 * whether the answer should replace the list or be appended to it. Refresh resets page to 1, load
 * more raises it before asking, and a failed load more puts it back, so the counter keeps tracking
 * the last page that loaded.
 */
package com.brilator.benben.ui.user.fragment.university;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.model.CourseListInfo;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.user.adapter.CourseAdapter;
import com.brilator.benben.ui.user.presenter.CurriculumPresenter;

import java.util.List;

/**
 * Courses of one category (args "cid"), paged with pull to refresh and load more; a row opens the
 * course detail once logged in; an empty first page shows llyt_no_data. lazyInit reloads page 1
 * and may come before the view exists.
 */
public class ClassListFragment extends BaseFragment implements CommonBack<List<CourseListInfo>> {
    private SmartRefreshLayout srlRefreshe;
    private LinearLayout llytNoData;
    private CourseAdapter mAdapter;
    private CurriculumPresenter mPresenter;
    private String cid;
    /**
     * Holds the page of the request most recently sent. Both callbacks read it to tell a
     * first-page answer from a load-more answer, so overlapping requests share this one value.
     */
    private int page = 1;

    public static ClassListFragment getInstance(String cid) {
        ClassListFragment fragment = new ClassListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes the number on as text, so 12 becomes "12".
     */
    public static ClassListFragment getInstance(int cid) {
        return getInstance(String.valueOf(cid));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_class_list;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // With no arguments, cid stays null and is passed to the presenter as null.
        if (getArguments() != null) {
            cid = getArguments().getString("cid");
        }
        srlRefreshe = view.findViewById(R.id.srl_refreshe);
        llytNoData = view.findViewById(R.id.llyt_no_data);
        RecyclerView rvContent = view.findViewById(R.id.rlv_list);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CourseAdapter();
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // The row's id is turned into a String by concatenating it with "".
                Routes.goCourseDetails(mActivity, mAdapter.getData().get(position).getId() + "", 1);
            }
        });
        mPresenter = new CurriculumPresenter(mActivity);
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so that getSucc sees page > 1 and appends the result;
                // getError lowers it again if the request fails.
                page++;
                mPresenter.getCourseList(page, cid, null, null, ClassListFragment.this);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getCourseList(page, cid, null, null, ClassListFragment.this);
            }
        });
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // Before initViewsAndEvents has run there is no presenter, so the call does nothing.
        if (mPresenter == null) {
            return;
        }
        page = 1;
        mPresenter.getCourseList(page, cid, null, null, this);
    }

    @Override
    public void getSucc(List<CourseListInfo> list) {
        // Answers that arrive before the views are bound are ignored.
        if (srlRefreshe == null) {
            return;
        }
        if (page == 1) {
            srlRefreshe.finishRefresh();
            mAdapter.addNewData(list);
            // Both a null and an empty first page show the no-data view; any rows hide it.
            llytNoData.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            srlRefreshe.finishLoadMore();
            // A null later page still ends the load-more animation but adds nothing.
            if (list != null) {
                mAdapter.addData(list);
            }
        }
    }

    @Override
    public void getError(int code, String msg) {
        if (srlRefreshe == null) {
            return;
        }
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            // Goes back so the next load more asks for the same page again. For example, if page 3
            // fails, page returns to 2 and the next pull asks for 3.
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }
}
