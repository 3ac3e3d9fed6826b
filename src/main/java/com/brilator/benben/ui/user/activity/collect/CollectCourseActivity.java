/*
 * Shows the user's collected courses in a paged pull-to-refresh list, with an edit mode for
 * removing several at once. The page field holds the paging state. A refresh resets it to 1 and a
 * load-more increments it. getSucc and getError read it to choose between replacing and appending
 * data and to pick which refresh state to finish. The right title toggles edit mode. While
 * editing, an item tap flips that item's select flag on CourseListInfo, and the select-all box
 * shows whether every item is selected. Deleting sends the selected ids through presenterCancel,
 * and its success triggers a full reload from page 1.
 */
package com.brilator.benben.ui.user.activity.collect;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.noHttp.Bean.BaseResponseInfo;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.model.CourseListInfo;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.collect.presenter.CollectCoursePresenter;
import com.brilator.benben.ui.user.adapter.CourseAdapter;

import java.util.List;

public class CollectCourseActivity extends BaseActivity implements CollectCoursePresenter.IGoodsCancelCollectView, CommonBack<List<CourseListInfo>> {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_goods)
    ConstraintLayout llGoods;
    @BindView(R.id.v_goods_view)
    View vGoodsView;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.ll_course)
    ConstraintLayout llCourse;
    @BindView(R.id.v_course_view)
    View vCourseView;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.rv_collect_course)
    RecyclerView rvCollectCourse;
    @BindView(R.id.ll_check_view)
    LinearLayout llCheckView;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * presenterCancel reports removals back through IGoodsCancelCollectView; mCoursePresenter
     * loads pages and reports to the CommonBack passed with each call.
     */
    private CollectCoursePresenter presenterCancel;

    /**
     * True while edit mode is on; item taps then toggle selection instead of opening the course.
     */
    private boolean isCheckView = false;
    /**
     * Whether every loaded item is selected; it decides which select-all icon is shown.
     */
    private boolean isSelectAll = false;
    /**
     * Page last requested; 1 means the next result replaces the list rather than appending.
     */
    private int page = 1;
    private boolean isLoadCourseData = false;
    private CourseAdapter mCourseAdapter;
    private CollectCoursePresenter mCoursePresenter;

    @Override
    protected void getIntentData(Intent intent) {
        presenterCancel = new CollectCoursePresenter(this, this);
        mCoursePresenter = new CollectCoursePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_collect_course;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);
        initTitle("课程收藏");
        initRightTextTitle("编辑");
        viewLine.setVisibility(View.GONE);
        llytNoData.setVisibility(View.GONE);

        initAdapter();
    }

    private void initAdapter() {
        rvCollectCourse.setLayoutManager(new LinearLayoutManager(mActivity));
        mCourseAdapter = new CourseAdapter();
        rvCollectCourse.setAdapter(mCourseAdapter);
        // With item animations off, notifyItemChanged after a selection toggle redraws the row
        // without a change animation.
        rvCollectCourse.setItemAnimator(null);
        mCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isCheckView) {
                // Toggles this item, then scans every item; select-all is true only if none is
                // unselected. For example, three items with the second unselected give false and
                // the normal icon.
                mCourseAdapter.getData().get(position).setSelect(!mCourseAdapter.getData().get(position).isSelect());
                mCourseAdapter.notifyItemChanged(position);
                boolean isSelect = true;
                for (CourseListInfo courseListInfo : mCourseAdapter.getData()) {
                    if (!courseListInfo.isSelect()) {
                        isSelect = false;
                        break;
                    }
                }
                isSelectAll = isSelect;
                if (isSelectAll) {
                    ivCheck.setImageResource(R.mipmap.icon_address_checkbox_checked);
                } else {
                    ivCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
                }
            } else {
                // Outside edit mode the tap opens the course, passing its id as a string and a
                // fixed third argument of 1.
                Routes.goCourseDetails(mActivity, "" + mCourseAdapter.getData().get(position).getId(), 1);
            }
        });

        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request. If this load fails, getError lowers it again,
                // so the next load-more asks for the same page.
                page++;
                mCoursePresenter.getCourseList(page, CollectCourseActivity.this);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and clears the select-all flag and icon.
                page = 1;
                isSelectAll = false;
                ivCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
                mCoursePresenter.getCourseList(page, CollectCourseActivity.this);
            }
        });
        // Runs onRefresh once, which loads the first page when the screen opens.
        srlRefreshe.autoRefresh();
    }


    @OnClick({R.id.img_back, R.id.right_title, R.id.ll_check, R.id.tv_del, R.id.ll_course, R.id.ll_goods})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.right_title:
                // The title is set to the label for the mode being entered, and then the flag
                // flips. After that, select-all is cleared and CheckViewAll applies the new mode.
                // The per-item select flags are not reset here.
                if (isCheckView) {
                    rightTitle.setText("编辑");
                } else {
                    rightTitle.setText("完成");
                }
                isCheckView = !isCheckView;
                isSelectAll = false;
                ivCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
                CheckViewAll();
                break;
            case R.id.ll_check:
                // The icon is picked from the old value before the flip; checkAll then copies the
                // new value onto every item.
                if (isSelectAll) {
                    ivCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
                } else {
                    ivCheck.setImageResource(R.mipmap.icon_address_checkbox_checked);
                }
                isSelectAll = !isSelectAll;
                checkAll();
                break;
            case R.id.tv_del:
                del();
                break;
        }
    }

    private void cancelCollect(String id) {
        presenterCancel.cancelCollectCourse(id);
    }

    /**
     * Tells the adapter the edit state, and shows the bottom select and delete bar only while
     * editing.
     */
    private void CheckViewAll() {
        mCourseAdapter.setEdit(isCheckView);
        if (isCheckView) {
            llCheckView.setVisibility(View.VISIBLE);
        } else {
            llCheckView.setVisibility(View.GONE);
        }
    }

    private void checkAll() {
        for (CourseListInfo courseListInfo : mCourseAdapter.getData()) {
            courseListInfo.setSelect(isSelectAll);
        }
        // Redraws the whole list, since every item's flag may have changed.
        mCourseAdapter.notifyDataSetChanged();
    }

    private void del() {
        // Joins the selected ids with commas and then drops the trailing one: ids 3 and 7 give
        // "3,7," and then "3,7". With nothing selected the string stays empty, and only a toast is
        // shown.
        String id = "";
        for (CourseListInfo courseListInfo : mCourseAdapter.getData()) {
            if (courseListInfo.isSelect()) {
                id += (courseListInfo.getId() + ",");
            }
        }
        if (!TextUtils.isEmpty(id)) {
            cancelCollect(id.substring(0, id.length() - 1));
        } else {
            ToastUtil.show(mActivity, "请选择需要删除的课程");
        }
    }

    @Override
    public void cancelCollectSuccess(BaseResponseInfo info) {
        // After a removal the list is reloaded from page 1 through autoRefresh, and select-all is
        // cleared to match the new data.
        isSelectAll = false;
        ivCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
        srlRefreshe.autoRefresh();
    }

    @Override
    public void cancelCollectFail() {

    }

    @Override
    public void getSucc(List<CourseListInfo> result) {
        // A null or empty result ends the refresh or load-more with the no-more-data state;
        // otherwise it ends normally. page decides which of the two was running.
        if (null == result || result.size() == 0) {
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
        // Page 1 replaces the adapter data and shows the empty view when nothing came back; later
        // pages append to the list.
        if (page == 1) {
            mCourseAdapter.addNewData(result);
            if (result != null && result.size() > 0) {
                llytNoData.setVisibility(View.GONE);
            } else {
                llytNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mCourseAdapter.addData(result);
        }
    }

    @Override
    public void getError(int code, String msg) {
        // A failed refresh leaves page at 1. A failed load-more undoes the increment from
        // onLoadMore, so a failure on page 3 sets page back to 2.
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }
}
