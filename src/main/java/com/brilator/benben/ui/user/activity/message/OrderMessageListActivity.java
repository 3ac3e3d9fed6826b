/*
 * Lists messages of one type in pages, with pull-to-refresh and load-more, and lets a long-pressed
 * item be deleted after confirmation. The page field is shared between the refresh listener and
 * the result callbacks. Refresh resets it to 1 and load-more increments it before requesting.
 * getSucc and getError then read it to decide whether a result replaces or extends the list, and
 * which refresh-layout state to finish. A failed load-more rolls page back, and a successful
 * delete triggers a fresh refresh through the same presenter.
 */
package com.brilator.benben.ui.user.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.framwork.utils.ToastUtil;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.bean.ResponseBean;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.message.adapter.OrderMessageListAdapter;
import com.brilator.benben.ui.user.activity.message.bean.MessageContentBean;
import com.brilator.benben.ui.user.activity.message.bean.MessageContentData;
import com.brilator.benben.ui.user.activity.message.presenter.MsgContentListPresenter;

import java.util.List;

public class OrderMessageListActivity extends BaseActivity implements CommonBack<MessageContentData> {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * A 1-based index of the last page requested; it is read again when the reply arrives, so it
     * must not change between a request and its callback.
     */
    private int page = 1;
    private MsgContentListPresenter mPresenter;
    private OrderMessageListAdapter mAdapter;
    private String name;
    /**
     * Type code sent with every list request; it is 0 when the bundle has no msgType.
     */
    private int msgType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleData(Bundle data) {
        msgType = data.getInt("msgType", 0);
        // The title text falls back to the given default when the bundle has no name.
        name = data.getString("name", "消息");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(name);
        mPresenter = new MsgContentListPresenter(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports a long-pressed item by its id, which opens the delete confirmation.
        mAdapter = new OrderMessageListAdapter(this,new OrderMessageListAdapter.setOnLongClick() {
            @Override
            public void setOnItemLongClickListener(int id) {
                delMessageDialog(id);
            }
        });
        // The empty-state view starts hidden and is shown only after a first-page reply that has
        // no items.
        llytNoData.setVisibility(View.GONE);
        rvContent.setAdapter(mAdapter);
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the reply is handled as a later page; getError
                // undoes this on failure.
                page++;
                mPresenter.getMessageList(page, msgType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getMessageList(page, msgType);

            }
        });
        // Starts the first load through onRefresh, so page is 1 when the first result arrives.
        srlRefreshe.autoRefresh();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    private void delMessageDialog(int id) {
        // The deletion runs from the listener set with setOnCancelButtonClickListener: it
        // dismisses the dialog first, then asks the presenter to delete the message by id.
        MessageDialog.show(mActivity,"提示","确定删除该消息吗？","取消","确定").setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                baseDialog.doDismiss();
                mPresenter.goDeleteMsg(id, new CommonBack<ResponseBean>() {
                    @Override
                    public void getSucc(ResponseBean obj) {
                        if(obj!=null){
                            ToastUtil.show(mActivity,obj.getMessage());
                        }
                        // Refreshing after a successful delete reloads from page 1, so the removed
                        // item disappears and paging starts over.
                        srlRefreshe.autoRefresh();
                    }

                    @Override
                    public void getError(int code, String msg) {

                    }
                });
                return true;
            }
        });

    }

    @Override
    public void getSucc(MessageContentData object) {
        List<MessageContentBean> messageListData = object.getData();
        // Null and empty lists are both treated as the end of the data. For example, an empty
        // reply to page 3 finishes load-more with no more data, while an empty reply to page 1
        // finishes the refresh the same way.
        if (messageListData == null || messageListData.size() == 0) {
            // 已加载全部数据
            if (page == 1) {
                srlRefreshe.finishRefreshWithNoMoreData();
            } else {
                srlRefreshe.finishLoadMoreWithNoMoreData();
            }
        } else if (page == 1) {
            srlRefreshe.finishRefresh();
        } else {
            srlRefreshe.finishLoadMore();
        }
        // Page 1 replaces the adapter's contents and toggles the empty view; later pages are
        // appended and leave the empty view unchanged.
        if (page == 1) {
            mAdapter.addNewData(messageListData);
            if (messageListData != null && messageListData.size() > 0) {
                llytNoData.setVisibility(View.GONE);
            } else {
                llytNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mAdapter.addData(messageListData);
        }
    }

    @Override
    public void getError(final int code, final String msg) {
        // On a failed refresh page is already 1. On a failed load-more of page 4, page drops back
        // to 3, so the next pull-up requests page 4 again.
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }
}
