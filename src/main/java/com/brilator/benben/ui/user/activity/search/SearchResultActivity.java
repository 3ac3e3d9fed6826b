/*
 * Shows search results for a keyword, as masters when type is 1 and as courses otherwise, with
 * pull-to-refresh and paged load-more. getIntentData supplies type and keyword. initViewsAndEvents
 * then picks the history store, presenter path and adapter, and its final autoRefresh loads the
 * first page. A single page counter is shared by requests and callbacks: page 1 replaces the rows,
 * later pages append, and a failed later page is stepped back. A keyboard search saves the text to
 * per-type history and restarts at page 1. Master results come back through
 * goSearchResultSuccess/goSearchResultError and course results through getSucc/getError.
 */
package com.brilator.benben.ui.user.activity.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.SpSaveListUtils;
import com.brilator.benben.model.CourseListInfo;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.user.activity.search.bean.SearchResultBean;
import com.brilator.benben.ui.user.activity.search.presenter.SearchResultPresenter;
import com.brilator.benben.ui.user.adapter.CourseAdapter;
import com.brilator.benben.ui.user.adapter.SearchResultAdapter;
import com.brilator.benben.ui.user.constshare.Constant;
import com.brilator.benben.ui.user.presenter.CurriculumPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements SearchResultPresenter.ISSearchResultView, CommonBack<List<CourseListInfo>> {
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.rl_search_back)
    RelativeLayout rlSearchBack;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Page number, starting at 1. It is reset to 1 for a new search or refresh, raised before
     * load-more, and lowered again when a load-more fails; callbacks read it to choose between
     * replacing and appending rows.
     */
    private int page = 1;
    private SearchResultPresenter searchResultPresenter;
    private SearchResultAdapter mSearchResultAdapter;
    //搜索类型
    public int type = 1;
    /**
     * Query reused by refresh and load-more; it comes from the intent and is replaced by the
     * trimmed text on each keyboard search.
     */
    private String keyword = "";
    private SpSaveListUtils spSaveListUtils;
    private CurriculumPresenter mPresenter;
    private List<CourseListInfo> courseListInfoList = new ArrayList<>();
    private CourseAdapter mCourseAdapter;

    @Override
    protected void getIntentData(Intent intent) {
        // type defaults to 1 when the extra is absent; keyword has no default and stays null in
        // that case.
        type = intent.getIntExtra("type", 1);
        keyword = intent.getStringExtra("keyword");
    }

    @Override
    protected void initViewsAndEvents() {
        // The status bar is transparent (setStatusBarTrans returns true), so the root is padded by
        // its height to keep content below it.
        llView.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity), 0, 0);
        BarUtils.setStatusBarLightMode(mActivity, false);
        searchResultPresenter = new SearchResultPresenter(mActivity, this);
        mPresenter = new CurriculumPresenter(mActivity);
        // Type 1 keeps its history in its own list; every other type uses the course list,
        // matching the else branch of the search handler.
        if (type == 1) {
            spSaveListUtils = new SpSaveListUtils(mActivity, Constant.SEARCH_HISTORY_LIST);
        } else {
            spSaveListUtils = new SpSaveListUtils(mActivity, Constant.COURSE_SEARCH_HISTORY_LIST);
        }
        // initView ends with autoRefresh, so both presenters must already exist here.
        initView();
    }

    private void initView() {
        editSearch.setText(keyword);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard search action: hide the keyboard, reject blank input, save the
                // text to history, then request page 1 for the current type.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“SEARCH”键
                    InputMethodManager imm = (InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                        toast("输入昵称和手机号搜索");
                        // Whitespace-only text shows a hint and sends no request; the previous
                        // keyword and rows stay.
                        return false;
                    }
                    keyword = editSearch.getText().toString().trim();
                    // Resetting page to 1 makes the success callback replace the list instead of
                    // appending to it.
                    page = 1;
                    // Marks a duplicate so history keeps one entry per text; searching "yoga"
                    // twice stores it once.
                    boolean isReData = false;
                    if (type == 1) {
                        List<String> all = spSaveListUtils.getDataList(Constant.SEARCH_HISTORY_TAG);
                        if (all != null) {
                            for (String id : all) {
                                if (id.equals(editSearch.getText().toString())) {
                                    isReData = true;
                                    break;
                                }
                            }
                            if (!isReData) {
                                all.add(editSearch.getText().toString());
                                spSaveListUtils.setDataList(Constant.SEARCH_HISTORY_TAG, all);
                            }
                        } else {
                            all = new ArrayList<>();
                            all.add(editSearch.getText().toString());
                            spSaveListUtils.setDataList(Constant.SEARCH_HISTORY_TAG, all);
                        }
                        // Requests with the trimmed text, the same value kept in keyword for later
                        // pages.
                        searchResultPresenter.goMasterList(editSearch.getText().toString().trim(), page);
                    } else {
                        // Course searches use the course history key with the same duplicate
                        // check.
                        List<String> all = spSaveListUtils.getDataList(Constant.COURSE_SEARCH_TAG);
                        if (all != null) {
                            for (String id : all) {
                                if (id.equals(editSearch.getText().toString())) {
                                    isReData = true;
                                    break;
                                }
                            }
                            if (!isReData) {
                                all.add(editSearch.getText().toString());
                                spSaveListUtils.setDataList(Constant.COURSE_SEARCH_TAG, all);
                            }
                        } else {
                            all = new ArrayList<>();
                            all.add(editSearch.getText().toString());
                            spSaveListUtils.setDataList(Constant.COURSE_SEARCH_TAG, all);
                        }
                        mPresenter.getCourseList(page, editSearch.getText().toString().trim(), SearchResultActivity.this);
                    }

                }
                // Returns false in every case, so the action is not reported as consumed.
                return false;
            }
        });
        tvSearchCancel.setVisibility(View.VISIBLE);
        llytNoData.setVisibility(View.GONE);
        StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, true);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Type 1 lists masters and type 2 lists courses; each adapter is filled by its matching
        // success callback.
        if (type == 1) {
            mSearchResultAdapter = new SearchResultAdapter(mActivity);
            rlvList.setAdapter(mSearchResultAdapter);
            mSearchResultAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SearchResultBean.DataBean>() {
                @Override
                public void onItemClick(View view, int position, SearchResultBean.DataBean item) {
                    // Navigation happens only when checkLogin returns true.
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        Routes.goMasterDetails(mActivity, item.getMaster_id());
                    }
                }

                @Override
                public void onItemLongClick(View view, int position, SearchResultBean.DataBean item) {

                }
            });
        } else if (type == 2) {
            mCourseAdapter = new CourseAdapter();
            rlvList.setAdapter(mCourseAdapter);
            mCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        // Reads the id from the adapter's current rows at the clicked position and
                        // passes it as a string.
                        Routes.goCourseDetails(mActivity, mCourseAdapter.getData().get(position).getId() + "", 1);
                    }
                }
            });
        }
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request; if that page fails, the error callback lowers
                // it again. Both paths use keyword, not the current edit text.
                page++;
                if (type == 1) {
                    searchResultPresenter.goMasterList(keyword, page);
                } else {
                    mPresenter.getCourseList(page, keyword, SearchResultActivity.this);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, so the callback replaces the rows.
                page = 1;
                if (type == 1) {
                    searchResultPresenter.goMasterList(keyword, page);
                } else {
                    mPresenter.getCourseList(page, keyword, SearchResultActivity.this);
                }
            }
        });
        // Fires onRefresh, which loads page 1 of the intent keyword.
        srlRefreshe.autoRefresh();
    }


    @OnClick({R.id.rl_search_back, R.id.tv_search_cancel})
    public void setClick(View view) {
        // Back and cancel both just close the screen.
        switch (view.getId()) {
            case R.id.rl_search_back:
                finish();
                break;
            case R.id.tv_search_cancel:
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_result;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    public void goSearchResultSuccess(SearchResultBean searchResultBean) {
        // A null bean ends the load with the no-more-data flag; a non-null bean ends it normally
        // so more pages can be requested.
        if (searchResultBean == null) {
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
        // Page 1 replaces the rows, using an empty list when the bean is null, and shows the empty
        // view when there are no rows. Later pages append only when the bean is non-null.
        if (page == 1) {
            mSearchResultAdapter.refreshList(searchResultBean != null ? searchResultBean.getData() : new ArrayList<SearchResultBean.DataBean>());
            if (searchResultBean == null || searchResultBean.getData() == null || searchResultBean.getData().size() <= 0) {
                llytNoData.setVisibility(View.VISIBLE);
            } else {
                llytNoData.setVisibility(View.GONE);
            }
        } else if (searchResultBean != null) {
            mSearchResultAdapter.appendToList(searchResultBean.getData());
        }
    }

    @Override
    public void goSearchResultError(int requestCode, BaseResponseBean response, Exception error, String msg) {
        // A failed first page keeps the current rows. A failed later page steps page back: if
        // loading page 3 fails, page returns to 2, and the next load-more asks for 3 again.
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            page = page - 1;
            srlRefreshe.finishLoadMore(false);
        }
    }

    @Override
    public void getSucc(List<CourseListInfo> courseListInfoList) {
        // A null list ends loading with the no-more-data flag. A non-null list also replaces
        // courseListInfoList (the item click reads the adapter's rows).
        if (courseListInfoList == null) {
            if (page == 1) {
                srlRefreshe.finishRefreshWithNoMoreData();
            } else {
                srlRefreshe.finishLoadMoreWithNoMoreData();
            }
        } else {
            this.courseListInfoList = courseListInfoList;
            if (page == 1) {
                srlRefreshe.finishRefresh();
            } else {
                srlRefreshe.finishLoadMore();
            }
        }
        // Page 1 replaces the adapter's rows through addNewData; later pages append only non-null
        // lists.
        if (page == 1) {
            mCourseAdapter.addNewData(courseListInfoList);
        } else if (courseListInfoList != null) {
            mCourseAdapter.addData(courseListInfoList);
        }
    }

    @Override
    public void getError(int code, String msg) {
        // Same rollback rule as goSearchResultError, for the course path.
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            page = page - 1;
            srlRefreshe.finishLoadMore(false);
        }
    }
}
