/*
 * Lists a course's evaluations one page at a time, passing this fragment to EvaluatePresenter as
 * the callback for each request. The page counter is shared state: load-more raises it, and an
 * evaluation event for the same course resets it to 1. getSucc reads it to choose between
 * replacing and appending rows, and getError rolls it back. classId comes from the arguments, so
 * it survives recreation.
 */
package com.brilator.benben.ui.user.fragment.university;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.events.CourseEvaluateEvent;
import com.brilator.benben.model.CommentStateBean;
import com.brilator.benben.ui.common.bean.ListDataBean;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.user.adapter.CommentListAdapter;
import com.brilator.benben.ui.user.adapter.CommentStateAdapter;
import com.brilator.benben.ui.user.bean.EvaluationBean;
import com.brilator.benben.ui.user.presenter.EvaluatePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description:课程评价
 */
public class CourseEvaluationListFragment extends BaseFragment implements CommonBack<ListDataBean> {

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rcvCommentView;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srltCommentView;

    private CommentListAdapter mListAdapter;
    private CommentStateAdapter mStateAdapter;
    private List<CommentStateBean> mStateBeanList = new ArrayList<>();
    private String classId;
    private EvaluatePresenter mPresenter;
    private int page = 1;


    /**
     * typeForum is not stored; classId is also saved in the arguments so a fragment rebuilt
     * through the no-argument constructor still knows its course.
     */
    public CourseEvaluationListFragment(int typeForum, String classId) {
        this.classId = classId;
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        setArguments(bundle);
    }

    public CourseEvaluationListFragment() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_curriculum_evaluation;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            classId = getArguments().getString("classId");
        }

        mListAdapter = new CommentListAdapter(mActivity);
        rcvCommentView.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvCommentView.setAdapter(mListAdapter);

        mPresenter = new EvaluatePresenter(mActivity);
        llytNoData.setVisibility(View.GONE);
        // Pull-to-refresh is off, so page 1 is requested only by the first load below and by
        // matching evaluation events; the user can only load more.
        srltCommentView.setEnableRefresh(false);
        srltCommentView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent; if the request fails, getError
                // lowers it again, so after a failed page 2 the next load-more asks for page 2
                // again.
                page++;
                mPresenter.getCourseCommentList(CourseEvaluationListFragment.this.classId, "", page,
                        CourseEvaluationListFragment.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });

        mPresenter.getCourseCommentList(classId, "", page, this);
    }

    public void toautoRefresh() {
        if (srltCommentView != null) {
            srltCommentView.autoRefresh();
        }
    }

    @Subscribe
    public void evaluatSucc(CourseEvaluateEvent event){

        // Events for other courses are ignored. Resetting page to 1 makes getSucc replace the list
        // rather than append to it.
        if (TextUtils.equals(event.getId(), classId)){
            page = 1;
            mPresenter.getCourseCommentList(classId, "", page, this);
        }

    }

    @Override
    public void getSucc(ListDataBean data) {
        // A page restored with its screen and then replaced by the course's own page drops the
        // reply that comes after its view is gone.
        if (getView() == null) {
            return;
        }
        // The server's total, not the rows shown, fills the header; a total of 12 shows 全部评价(12).
        tvNum.setText("全部评价("+data.getTotal()+")");
        List<EvaluationBean> list = data.getListData(EvaluationBean.class);
        // A null or empty page ends paging: on page 1 it closes the refresh state and on later
        // pages the load-more state, each marked as having no more data.
        if (list == null || list.size() == 0) {
            if (page == 1) {
                srltCommentView.finishRefreshWithNoMoreData();
            } else {
                srltCommentView.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (page == 1) {
                srltCommentView.finishRefresh();
            } else {
                srltCommentView.finishLoadMore();
            }
        }
        // Page 1 replaces the adapter's rows, and the empty-state view shows only when that first
        // page has nothing; later pages are appended.
        if (page == 1) {
            mListAdapter.addNewData(list);
            if(list!=null&&list.size()>0) {
                llytNoData.setVisibility(View.GONE);
            }else {
                llytNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mListAdapter.addData(list);
        }

    }

    @Override
    public void getError(int code, String msg) {
        // A failed first page leaves page at 1; only load-more failures undo the increment.
        if (page == 1) {
            srltCommentView.finishRefresh(false);
        } else {
            page--;
            srltCommentView.finishLoadMore(false);
        }
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }
}
