/*
 * Lists the user's saved addresses in a RecyclerView inside a SmartRefreshLayout. Each row can be
 * deleted, edited or made default through AddressPresenter. Every load calls getAddressList, and
 * the reply comes back in getAddressListSuccess or getAddressListFailed. Loads come from
 * pull-down, pull-up, the opening autoRefresh, a later resume or a delete. Edit and add both open
 * the form screen through Routes.goAddAddress, passing 1 or -1 as the mode.
 */
package com.brilator.benben.ui.user.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.dialog.PromptDialog;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.address.adapter.AddressAdapter;
import com.brilator.benben.ui.user.activity.address.bean.AddressDetailBean;
import com.brilator.benben.ui.user.activity.address.bean.AddressListBean;
import com.brilator.benben.ui.user.activity.address.presenter.AddressPresenter;

import java.util.List;

public class AddressActivity extends BaseActivity implements  AddressPresenter.IAddressView {

    @BindView(R.id.img_back)
    ImageView ivBack;
    @BindView(R.id.rlv_address)
    RecyclerView rlvAddress;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.crl_list)
    SmartRefreshLayout srlRefreshe;

    private AddressPresenter presenter;
    private AddressAdapter adapter;

    /**
     * Chooses between refresh and load-more handling in the callbacks. In this class only
     * getAddressListFailed changes it, and only when it is above 1.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_address;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void setStatusBarView() {
        super.setStatusBarView();
        StatusBarUtil.setLightMode(mActivity);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }


    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);
        initTitle("地址管理");

        // Hidden until the first reply shows whether the list is empty.
        llytNoData.setVisibility(View.GONE);

        presenter = new AddressPresenter(this,this);
        rlvAddress.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new AddressAdapter();
        rlvAddress.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which getAddressListSuccess
                // replaces or extends.
                List<AddressListBean> bean=adapter.getData();
                switch (view.getId()){
                    case R.id.tv_delete:

                        // Deletion waits for confirmation in the dialog. The id is turned into a
                        // String by appending "".
                        new PromptDialog(mActivity,"提示","确认删除该地址？", new PromptDialog.setClick() {
                            @Override
                            public void onClickListener() {
                                presenter.deletaAddress(bean.get(position).getAddress_id()+"");
                            }
                        }).show();

                        break;
                    case R.id.tv_edit:
                        // Passing 1 opens the form in edit mode for this row's id.
                        Routes.goAddAddress(mActivity,bean.get(position).getAddress_id()+"",1);
                        break;
                    case R.id.tv_default:
                        // Sent at once, with no confirmation dialog.
                        presenter.defaultAddress(bean.get(position).getAddress_id());
                        break;
                }
            }
        });
        // Both gestures fetch the whole list; neither one passes a page.
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getAddressList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getAddressList();
            }
        });
        // Starts the first load by triggering onRefresh.
        srlRefreshe.autoRefresh();

    }

    /**
     * Skips the reload on the first onResume, since autoRefresh already started one. Later
     * resumes, such as coming back from the form, fetch the list again.
     */
    boolean isFirst = true;
    @Override
    protected void onResume() {
        super.onResume();
        if(isFirst){
            isFirst = false;
        }else {
            presenter.getAddressList();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_add_address:
                // An empty id and -1 open the form in add mode.
                Routes.goAddAddress(mActivity,"",-1);
                break;
        }
    }


    @Override
    public void getAddressListSuccess(List<AddressListBean> lists) {
        // A null list ends the gesture in the no-more-data state; a non-null list ends it
        // normally.
        if(lists==null){
            if(page==1){
                srlRefreshe.finishRefreshWithNoMoreData();
            }else {
                srlRefreshe.finishLoadMoreWithNoMoreData();
            }
        }else {
            if(page==1){
                srlRefreshe.finishRefresh();
            }else {
                srlRefreshe.finishLoadMore();
            }
        }
        // The reply is the whole list, so a pull-up that asked for it ends here with nothing more.
        srlRefreshe.finishLoadMoreWithNoMoreData();
        // On page 1 the adapter's rows are replaced, and the empty view shows for a null or empty
        // reply. On a later page the rows are appended.
        if(page==1) {
            adapter.addNewData(lists);
            if(lists!=null&&lists.size()>0){
                llytNoData.setVisibility(View.GONE);
            }else {
                llytNoData.setVisibility(View.VISIBLE);
            }
        }else {
            adapter.addData(lists);
        }
    }

    @Override
    public void getAddressListFailed() {
        // On page 1 both gestures are ended as failed, since either one may have asked for the
        // list. A later page is stepped back so a retry asks for it again.
        if(page==1){
            srlRefreshe.finishRefresh(false);
            srlRefreshe.finishLoadMore(false);
        }else {
            page=page-1;
            srlRefreshe.finishLoadMore(false);
        }

    }


    @Override
    public void getAddressDetail(AddressDetailBean data) {

    }

    /**
     * Shows a short success toast and reloads the list so the removed row disappears.
     */
    @Override
    public void deleteAddressSuccess() {
        toast("成功");
        srlRefreshe.autoRefresh();
    }


}
