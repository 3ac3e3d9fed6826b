/*
 * Shows the user's followed masters as a paged list with pull-to-refresh and load-more. The
 * refresh layout's listener sets the page number and asks MyAttentionPresenter for that page,
 * passing this activity as the CommonBack. Results come back through getSucc or getError, which
 * close the refresh or load-more state and then replace or append adapter rows depending on the
 * page. Tapping a row opens that master's details. Tapping unsubscribe sends the master id to
 * FollowPresenter.masterFollow and, on a non-null reply, triggers a refresh so the list reloads
 * from page 1.
 */
package com.brilator.benben.ui.user.activity.attention;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.user.activity.attention.adapter.MyAttentionAdapter;
import com.brilator.benben.ui.user.activity.attention.bean.MyAttentionBean;
import com.brilator.benben.ui.user.activity.attention.presenter.MyAttentionPresenter;
import com.brilator.benben.ui.user.activity.master.bean.MasterFollowBean;
import com.brilator.benben.ui.user.presenter.FollowPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的关注
 */
public class MyAttentionActivity extends BaseActivity implements CommonBack<MyAttentionBean> {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;


    /**
     * One-based page requested last: raised before each load-more, reset to 1 on refresh, and
     * lowered again in getError when a later page fails.
     */
    private int page = 1;
    private MyAttentionPresenter mDivinationPresenter;
    private MyAttentionAdapter mMyAttentionAdapter;
    private List<MyAttentionBean.DataBean> myAttentionBeans = new ArrayList<>();
    private FollowPresenter followPresenter;


    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);
        initTitle("我的关注");
        // Both presenters must exist before initView, because initView ends with autoRefresh,
        // which reaches the list presenter through onRefresh.
        mDivinationPresenter = new MyAttentionPresenter(mActivity);
        followPresenter = new FollowPresenter(mActivity);
        initView();
    }

    private void initView() {
        // The empty-state view stays hidden until the first page answers; getSucc sets its
        // visibility from the adapter's item count.
        llytNoData.setVisibility(View.GONE);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mMyAttentionAdapter = new MyAttentionAdapter(mActivity);
        rlvList.setAdapter(mMyAttentionAdapter);
        mMyAttentionAdapter.setUnsubscribeListener(new MyAttentionAdapter.setUnsubscribeClick() {
            @Override
            public void onClickListener(View v, int pos, Object now) {
                // Unsubscribe clicks act on the clicked item whenever one is given.
                if (now instanceof MyAttentionBean.DataBean) {
                    // the clicked item itself, since myAttentionBeans only holds the last loaded page
                    followPresenter.masterFollow(((MyAttentionBean.DataBean) now).getMaster_id() + "", new CommonBack<MasterFollowBean>() {
                        @Override
                        public void getSucc(MasterFollowBean moneyHistroyBean) {
                            if (moneyHistroyBean != null) {
                                ToastUtil.show(mActivity, "取消关注成功");
                                // Refreshing restarts from page 1, so the removed master drops out
                                // of the rows without the adapter being edited in place.
                                srlRefreshe.autoRefresh();
                            }
                        }

                        @Override
                        public void getError(int code, String msg) {

                        }
                    });
                }
            }

        });

        // Row taps arrive here from the adapter's cl_item listener, carrying the bound item.
        mMyAttentionAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MyAttentionBean.DataBean>() {
            @Override
            public void onItemClick(View view, int position, MyAttentionBean.DataBean item) {
                Routes.goMasterDetails(mActivity, item.getMaster_id());
            }
            @Override
            public void onItemLongClick(View view, int position, MyAttentionBean.DataBean item) {
            }
        });


        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mDivinationPresenter.getAttentionList(page, MyAttentionActivity.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mDivinationPresenter.getAttentionList(page, MyAttentionActivity.this);
            }
        });
        // Starts the first load: autoRefresh drives onRefresh, which sets page to 1 and requests
        // the list.
        srlRefreshe.autoRefresh();
    }

    @OnClick({R.id.img_back})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * A null body or null list counts as the end of data, so the matching refresh or load-more is
     * finished with no-more-data and load-more stops firing. Page 1 replaces all rows and shows
     * the empty view when none remain; later pages append. For example, page 3 with a null list
     * ends load-more and appends nothing.
     */
    @Override
    public void getSucc(MyAttentionBean data) {
        int i = 0;

        if (data != null && data.getData() != null) {
            myAttentionBeans = data.getData();
        } else {
            i = myAttentionBeans.size();
        }

        if (data == null || data.getData() == null) {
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
        if (page == 1) {
            mMyAttentionAdapter.refreshList(data != null ? data.getData() : null);
            if (mMyAttentionAdapter.getItemCount() > 0) {
                llytNoData.setVisibility(View.GONE);
            } else {
                llytNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mMyAttentionAdapter.appendToList(data != null ? data.getData() : null);
        }

    }

    /**
     * A failed page 1 just closes the refresh as failed. A failed later page moves page back: if
     * page 2 fails, page returns to 1 and the next load-more asks for page 2 again.
     */
    @Override
    public void getError(int code, String msg) {
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }
}
