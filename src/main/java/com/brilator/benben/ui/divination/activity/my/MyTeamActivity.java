/*
 * Loads team members through TeamPresenter one page at a time into a list with pull-to-refresh,
 * load-more and an empty view. The page number is shared by the search key, refresh, load-more and
 * both callbacks. Page 1 replaces the list, any later page appends, and a failed load-more steps
 * the page back.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.adapter.MyTeamAdapter;
import com.brilator.benben.ui.divination.bean.MyTeamBean;
import com.brilator.benben.ui.divination.presenter.TeamPresenter;

/**
 * 我的团队: the members the user brought in, 20 a page, optionally searched by keyword.
 */
public class MyTeamActivity extends BaseActivity implements CommonBack<MyTeamBean> {
    private EditText edtSearch;
    private SmartRefreshLayout srlRefreshe;
    private MyTeamAdapter mAdapter;
    private TeamPresenter mPresenter;
    /**
     * Page last requested, starting at 1. getSucc and getError read it to tell a first page from a
     * later one.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_activity_my_team;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的团队");
        edtSearch = findViewById(R.id.edt_search);
        srlRefreshe = findViewById(R.id.srl_refreshe);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MyTeamAdapter();
        rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        mPresenter = new TeamPresenter(mActivity);
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Search restarts at page 1 with the current text. Other editor actions return false
            // and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                mPresenter.getUserList(page, keyword(), this);
                return true;
            }
            return false;
        });
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page goes up before the request. getError undoes this on failure, so the
                // same page is requested next time.
                page++;
                mPresenter.getUserList(page, keyword(), MyTeamActivity.this);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getUserList(page, keyword(), MyTeamActivity.this);
            }
        });
        mPresenter.getUserList(page, keyword(), this);
    }

    private String keyword() {
        // The text is trimmed, so a field holding only spaces searches with an empty keyword.
        return edtSearch.getText().toString().trim();
    }

    @Override
    public void getSucc(MyTeamBean bean) {
        // On a first page the list is replaced. A null bean passes null on to addNewData.
        if (page == 1) {
            srlRefreshe.finishRefresh();
            mAdapter.addNewData(bean != null ? bean.getData() : null);
        } else {
            srlRefreshe.finishLoadMore();
            // A later page appends only non-null data, and load-more is finished either way.
            if (bean != null && bean.getData() != null) {
                mAdapter.addData(bean.getData());
            }
        }
    }

    @Override
    public void getError(int code, String msg) {
        // A failed first page keeps page at 1 and marks the refresh as failed.
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }
}
