/*
 * Lists the current user's recorded videos with paging and an edit mode for deleting several at
 * once. The right-title button switches between browsing and editing. Editing shows the bottom
 * bar, makes item taps toggle selection, and turns off refresh and load-more so the list cannot
 * change under the selection. Selection is stored in each RecordVideoBean's check flag, and
 * isAllSelect tracks whether every loaded item is checked, which sets the select-all icon. Delete
 * joins the checked ids, asks for confirmation, calls the presenter, and on success leaves edit
 * mode and reloads from page 1.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.framwork.ricyclerview.GridSpacingItemDecoration;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.adapter.MyRecordVideoAdapter;
import com.brilator.benben.ui.divination.bean.RecordVideoBean;
import com.brilator.benben.ui.divination.presenter.MyRecordVideoPresenter;

import java.util.List;

public class MyRecordVideoActivity extends BaseActivity implements CommonBack<List<RecordVideoBean>> {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_record_video;
    }

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.iv_check_all)
    ImageView ivCheckAll;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * True only when every loaded item is checked; changSelect recomputes it and the select-all
     * button flips it.
     */
    private boolean isAllSelect = false;
    /**
     * Set to 1 on refresh and advanced on load-more; getSucc and getError read it to choose
     * between first-page and next-page handling.
     */
    private int page;
    private MyRecordVideoPresenter mPresenter;

    MyRecordVideoAdapter mAdapter;

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        initTitle("我的录播");
        initRightTextTitle("编辑");
        tvRightTitle.setTextColor(Color.parseColor("#666666"));
        // 12dp is converted to pixels for the grid spacing decoration.
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(12), true));
        mAdapter = new MyRecordVideoAdapter();
        // Registering iv_select routes checkbox taps to the child-click listener, which toggles
        // selection whether or not edit mode is on.
        mAdapter.addChildClickViewIds(R.id.iv_select);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            changSelect(position);
        });
        // In edit mode a tap on the item toggles it; otherwise the detail screen opens with the
        // video's aid under the key "id".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.isEdit()) {
                changSelect(position);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", mAdapter.getData().get(position).getAid());
                openActivity(RecordVideoDetActivity.class, bundle);
            }
        });
        rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        mPresenter = new MyRecordVideoPresenter(this);
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                // The user id is read from AccountManger at request time, not cached here.
                mPresenter.getData(page, AccountManger.getInstance().getUserId(), MyRecordVideoActivity.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getData(page, AccountManger.getInstance().getUserId(), MyRecordVideoActivity.this);
            }
        });
        srlRefreshe.autoRefresh();
    }

    /**
     * Flips one item's check flag and redraws only that row with the refreshSelect payload. It
     * then rescans every item, so isAllSelect ends true only if none is unchecked. With three
     * items where two are checked, checking the third turns the select-all icon to checked;
     * unchecking any one turns it back.
     */
    private void changSelect(int position) {
        mAdapter.getData().get(position).setCheck(!mAdapter.getData().get(position).isCheck());
        mAdapter.notifyItemChanged(position, mAdapter.refreshSelect);
        isAllSelect = true;
        for (RecordVideoBean bean : mAdapter.getData()) {
            if (!bean.isCheck()) {
                isAllSelect = false;
                break;
            }
        }
        ivCheckAll.setImageResource(isAllSelect ? R.mipmap.icon_address_checkbox_checked : R.mipmap.icon_address_checkbox_normal);
    }

    @OnClick({R.id.iv_check_all, R.id.right_title, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            // The mode is read from the right-title text itself: "编辑" means browsing, so tapping
            // enters editing, and any other text leaves it.
            case R.id.right_title://编辑
                if (tvRightTitle != null) {
                    if ("编辑".equals(tvRightTitle.getText().toString())) {
                        initRightTextTitle("完成");
                        tvRightTitle.setTextColor(Color.parseColor("#666666"));
                        rlBottom.setVisibility(View.VISIBLE);
                        mAdapter.setEdit(true);
                        // Refresh and load-more are off while editing, so positions and check
                        // flags stay tied to the same items.
                        srlRefreshe.setEnableRefresh(false);
                        srlRefreshe.setEnableLoadMore(false);
                    } else {
                        initRightTextTitle("编辑");
                        tvRightTitle.setTextColor(Color.parseColor("#666666"));
                        rlBottom.setVisibility(View.GONE);
                        mAdapter.setEdit(false);
                        srlRefreshe.setEnableRefresh(true);
                        srlRefreshe.setEnableLoadMore(true);
                    }
                }
                break;
            case R.id.iv_check_all:
                // Every item is set to the new state and the whole list is redrawn; on an empty
                // list only the flag and icon change.
                isAllSelect = !isAllSelect;
                for (RecordVideoBean bean : mAdapter.getData()) {
                    bean.setCheck(isAllSelect);
                }
                mAdapter.notifyDataSetChanged();
                ivCheckAll.setImageResource(isAllSelect ? R.mipmap.icon_address_checkbox_checked : R.mipmap.icon_address_checkbox_normal);
                break;
            case R.id.tv_delete:
                // Each checked aid is added with a leading comma, and the first comma is then
                // dropped: aids 7 and 9 give ",7,9" and then "7,9". An empty string means nothing
                // is checked.
                String ids = "";
                for (RecordVideoBean bean : mAdapter.getData()) {
                    if (bean.isCheck()) {
                        ids += "," + bean.getAid();
                    }
                }
                if (ids.length() <= 0) {
                    toast("请选择要删除的视频");
                    return;
                }
                String finalIds = ids.substring(1);
                new XPopup.Builder(this)
                        .asConfirm("", "确定删除所选内容吗?", () -> mPresenter.deleteRecord(finalIds, new CommonBack<BaseRequestInfo>() {
                            @Override
                            public void getSucc(BaseRequestInfo baseRequestInfo) {
                                toast("删除成功");
                                initRightTextTitle("编辑");
                                tvRightTitle.setTextColor(Color.parseColor("#666666"));
                                rlBottom.setVisibility(View.GONE);
                                mAdapter.setEdit(false);
                                isAllSelect = false;
                                ivCheckAll.setImageResource(R.mipmap.icon_address_checkbox_normal);
                                srlRefreshe.setEnableRefresh(true);
                                srlRefreshe.setEnableLoadMore(true);
                                srlRefreshe.autoRefresh();
                            }

                            // A failed delete leaves edit mode and the current selection
                            // unchanged.
                            @Override
                            public void getError(int code, String msg) {

                            }
                        }))
                        .show();
                break;
        }
    }

    @Override
    public void getSucc(List<RecordVideoBean> list) {
        // Null or empty results finish the current load in the no-more-data state; page 1 resets
        // the adapter and later pages are appended.
        if (list != null && list.size() != 0) {
            if (page == 1) {
                srlRefreshe.finishRefresh();
            } else {
                srlRefreshe.finishLoadMore();
            }
        } else {
            if (page == 1) {
                srlRefreshe.finishRefreshWithNoMoreData();
            } else {
                srlRefreshe.finishLoadMoreWithNoMoreData();
            }
        }
        if (page == 1) {
            mAdapter.addNewData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void getError(int code, String msg) {
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            // Stepping back means the next load-more asks for the page that just failed.
            page -= 1;
            srlRefreshe.finishLoadMore(false);
        }
    }

    /**
     * No intent extras are read; the list depends only on the current user id.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }
}
