/*
 * Shows a paged list of feedback records in a pull-to-refresh RecyclerView and serves as its own
 * CommonBack for FeedbackRecordPresenter. Refresh resets page to 1 and load-more increments it,
 * each before the request is sent. getSucc and getError read page to decide whether to end a
 * refresh or a load-more, and whether to replace or append rows. initViewsAndEvents creates the
 * presenter before initView, because autoRefresh there starts the first request through it.
 */
package com.brilator.benben.ui.user.activity.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.framwork.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.feedback.adapter.FeedbackRecordAdapter;
import com.brilator.benben.ui.user.activity.feedback.bean.FeedbackRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈记录
 */

public class FeedbackRecordActicity extends BaseActivity implements CommonBack<List<FeedbackRecordBean>> {
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rcvCommentView;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;

    private FeedbackRecordPresenter presenter;

    private FeedbackRecordAdapter mListAdapter;
    private List<FeedbackRecordBean> mListBeanList = new ArrayList<>();
    /**
     * 1-based number of the page in flight or last loaded; changed before each request and stepped
     * back when a load-more fails.
     */
    private int page = 1;

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_record;
    }


    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true); //白色背景，黑色字体
        initTitle("反馈记录");
        // Must exist before initView, whose autoRefresh calls the presenter.
        presenter = new FeedbackRecordPresenter(mActivity);
        initView();
    }

    private void initView() {

        mListAdapter = new FeedbackRecordAdapter(mActivity);
        rcvCommentView.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvCommentView.setAdapter(mListAdapter);
        // Stays hidden until the first page's result decides whether there is anything to show.
        llytNoData.setVisibility(View.GONE);

        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Incremented before the request so the callbacks see the number of the page being
                // loaded; getError undoes it on failure.
                page++;
                presenter.getFeedbackRecordList(page, FeedbackRecordActicity.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Resetting to 1 makes getSucc replace the rows instead of appending.
                page = 1;
                presenter.getFeedbackRecordList(page, FeedbackRecordActicity.this);
            }
        });
        // Triggers onRefresh programmatically, so page 1 loads as soon as the screen opens.
        srlRefreshe.autoRefresh();
    }

    @OnClick({R.id.img_back})
    public void setClick(View view) {

        // img_back is the only bound click target; it closes the screen.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * A null or empty list ends paging; a non-null list replaces the rows on page 1 and is added
     * after them on later pages.
     */
    @Override
    public void getSucc(List<FeedbackRecordBean> data) {
        // An empty result also marks no more data, so the footer stops offering further loads
        // until the next refresh.
        if (data == null || data.size() == 0) {
            if (page == 1)
                srlRefreshe.finishRefreshWithNoMoreData();
            else
                srlRefreshe.finishLoadMoreWithNoMoreData();
        } else {
            if (page == 1)
                srlRefreshe.finishRefresh();
            else
                srlRefreshe.finishLoadMore();
        }

        // A null list changes neither the rows nor the no-data view. An empty first page goes
        // through addNewData and clears the rows, then the no-data view is shown.
        if (data != null) {
            if (page == 1)
                mListAdapter.addNewData(data);
            else
                mListAdapter.addData(data);
            // An empty first page shows the no-data view; an empty later page leaves it hidden.
            if (page > 1 || data.size() > 0) {
                llytNoData.setVisibility(View.GONE);
            } else
                llytNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getIntentData(Intent extras) {

    }

    @Override
    public void getError(int id, String error) {
        // A failed refresh keeps page at 1 and leaves the current rows in place.
        if (page == 1)
            srlRefreshe.finishRefresh(false);
        else {
            // Rolls page back so a retry asks for the same page again, e.g. a failed load of page
            // 3 leaves page at 2, and the next load-more requests 3.
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }

}
