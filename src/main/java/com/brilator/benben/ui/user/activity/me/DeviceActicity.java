/*
 * Shows the user's devices. On start it sets up a RecyclerView with DeviceAdapter, hides the
 * empty-state view and asks UuidLongPresenter for the list, passing this activity as the
 * CommonBack callback. getSucc and getError then end the SmartRefreshLayout's refresh or load-more
 * state, depending on page. page starts at 1 and nothing shown increases it, so the first-page
 * branches are the ones taken.
 */
package com.brilator.benben.ui.user.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.presenter.UuidLongPresenter;
import com.brilator.benben.ui.user.activity.me.adapter.DeviceAdapter;
import com.brilator.benben.ui.user.activity.me.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceActicity extends BaseActivity implements CommonBack<List<DeviceBean>> {
    @BindView(R.id.rlv_list)
    RecyclerView      rlvList;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout          srlRefreshe;
    @BindView(R.id.llyt_no_data)
    LinearLayout      llytNoData;
    UuidLongPresenter             uuidLongPresenter;
    private DeviceAdapter         deviceAdapter;
    private List<DeviceBean> mBean  = new ArrayList<>();
    private               int    page = 1;//页码


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_device;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("常用设备管理");
        uuidLongPresenter = new UuidLongPresenter(this);
        // The item click callback has an empty body, so tapping a device does nothing.
        deviceAdapter = new DeviceAdapter(mActivity, new DeviceAdapter.setOnclick() { @Override public void setOnclick(DeviceBean bean) {
        } });
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(deviceAdapter);
        llytNoData.setVisibility(View.GONE);
        uuidLongPresenter.getDevices(this);
    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the back click after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Override
    public void getSucc(List<DeviceBean> data) {
        if (data == null) {
            if (page == 1) {
                srlRefreshe.finishRefreshWithNoMoreData();
            } else {
                srlRefreshe.finishLoadMoreWithNoMoreData();
            }
        } else {
            mBean = data;
            if (page == 1) {
                srlRefreshe.finishRefresh();
            } else {
                srlRefreshe.finishLoadMore();
            }
        }
        deviceAdapter.addNewData(data);


    }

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
