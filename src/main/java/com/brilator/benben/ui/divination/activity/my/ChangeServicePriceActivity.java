/*
 * Lists services and lets the user set a new price for each. One ServicePresenter loads the list
 * into ChangeServicePriceAdapter. When the adapter reports a finished edit through done, a second
 * presenter sends the service id and new price, and this activity's getSucc shows a confirmation
 * toast.
 */
package com.brilator.benben.ui.divination.activity.my;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.framwork.mvp.EntityType;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.adapter.ChangeServicePriceAdapter;
import com.brilator.benben.ui.divination.bean.ServiceBean;
import com.brilator.benben.ui.divination.presenter.ServicePresenter;

import java.util.List;

public class ChangeServicePriceActivity extends BaseActivity implements ChangeServicePriceAdapter.DoneListener, CommonBack<Object> {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private ChangeServicePriceAdapter mAdapter;
    private ServicePresenter mPresenter;
    /**
     * A separate presenter is kept because it is built to parse a single Object entity, while
     * mPresenter parses a list of ServiceBean.
     */
    private ServicePresenter mSetPresenter;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_service_price;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        initTitle("修改服务价格");
        mAdapter = new ChangeServicePriceAdapter(this);
        rvContent.setAdapter(mAdapter);
        // The no-data layout appears while the adapter holds no items, including before the list
        // request returns.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        mPresenter = new ServicePresenter(this, ServiceBean.class,EntityType.LIST);
        mSetPresenter = new ServicePresenter(this,Object.class,EntityType.ENTITY);
        // The list callback only appends data; a failed load leaves the empty view in place.
        mPresenter.getServiceList(new CommonBack<List<ServiceBean>>() {
            @Override
            public void getSucc(List<ServiceBean> obj) {
                mAdapter.addNewData(obj);
            }

            @Override
            public void getError(int type, String msg) {

            }
        });
    }

    @Override
    public void done(ServiceBean bean,double price) {
        // The price goes out through String.valueOf, so 12.5 is sent as "12.5" and 12 as "12.0";
        // the service is identified by its cid.
        mSetPresenter.setServicePrice(bean.getCid(),String.valueOf(price),this);
    }

    @Override
    public void getSucc(Object obj) {
        // Every successful update shows the same toast; nothing is refreshed here, and the adapter
        // keeps showing whatever value it displayed after the edit.
        toast("价格修改成功");
    }

    @Override
    public void getError(int type, String msg) {

    }
}
