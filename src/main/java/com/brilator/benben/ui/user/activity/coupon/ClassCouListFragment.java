/*
 * Shows one tab's coupons as a paged list with pull-to-refresh and load-more. Opening the page
 * starts a refresh. The refresh and load-more callbacks ask CouponPresenter for one page of
 * coupons, and the presenter answers through getSucc or getError. Those two methods close the
 * refresh or load-more animation and either replace or append the adapter's items. The page field
 * links a request to its reply: the reply handlers read it to tell a first page from a later one,
 * so it must still hold the requested page number when the answer arrives.
 */
package com.brilator.benben.ui.user.activity.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.ricyclerview.GridSpacingItemDecoration;
import com.example.framwork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.user.activity.coupon.adapter.CouponAdapter;
import com.brilator.benben.ui.user.activity.coupon.bean.CouponBean;
import com.brilator.benben.ui.user.activity.coupon.presenter.CouponPresenter;

import java.util.List;

public class ClassCouListFragment extends BaseFragment implements CommonBack<List<CouponBean>>{

    private CouponAdapter mAdapter;
    /**
     * Tab index 0, 1 or 2 as given by getInstance, kept in the "type" argument so that a recreated
     * page reads it back. The value 1 applies only when no "type" argument was given.
     */
    private int mType = 1;
    /**
     * Last page requested. It is 0 until the first refresh sets it to 1, and it moves back by one
     * when a load-more fails.
     */
    private int page;

    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private CouponPresenter presenter;

    /**
     * Empty constructor the framework uses when it recreates the fragment; mType then comes from
     * the saved "type" argument.
     */
    public ClassCouListFragment() {
    }


    /**
     * Private, so tabs are built through getInstance, which stores the type in the arguments as
     * well as in the field.
     */
    private ClassCouListFragment(int type) {
        mType = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }
    public static ClassCouListFragment getInstance(int type) {
        return new ClassCouListFragment(type);
    }


    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        // Starting a refresh runs onRefresh below, which requests page 1.
        srlRefreshe.autoRefresh();


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_consult_order_list;
    }

    @Override
    protected void initViewsAndEvents(View mFragmentView, Bundle savedInstanceState) {
        // The arguments take priority over the field, so a fragment rebuilt by the empty
        // constructor still gets its tab.
        if (getArguments() != null) {
            mType = getArguments().getInt("type", mType);
        }
        rvContent.addItemDecoration(
                new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16),
                        true));

        presenter = new CouponPresenter(mActivity);
        // Every coupon's use action only shows a fixed toast message.
        mAdapter = new CouponAdapter(mActivity, new CouponAdapter.setClick() {
            @Override
            public void onClickListener(BaseViewHolder helper, CouponBean couponBean) {
                ToastUtil.show(mActivity,"去使用");
            }
        });
        rvContent.setAdapter(mAdapter);

        // The adapter shows this layout while it holds no items, for example after an empty first
        // page.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);

        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                // The request type is the tab index plus 1, except for tab 2, which adds 2: tab 0
                // asks for 1, tab 1 for 2, and tab 2 for 4.
                if(mType == 2){
                    presenter.getCouponList(page, mType+2,"",ClassCouListFragment.this);
                }else {
                    presenter.getCouponList(page, mType+1,"",ClassCouListFragment.this);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so the next load-more asks for page 2.
                page = 1;

                if(mType == 2){
                    presenter.getCouponList(page, mType+2,"",ClassCouListFragment.this);
                }else {
                    presenter.getCouponList(page, mType+1,"",ClassCouListFragment.this);
                }
            }
        });
    }

    @Override
    public void getSucc(List<CouponBean> data) {
        // A reply that comes after the page's view is gone (the screen was recreated) is dropped.
        if (getView() == null) {
            return;
        }

        // A null or empty list ends the current animation in the no-more-data state, which stops
        // further load-more. A reply for page 1 ends the refresh; a reply for a later page ends
        // the load-more.
        if(data == null || data.size() == 0){
            if(page == 1){
                srlRefreshe.finishRefreshWithNoMoreData();
            }else {
                srlRefreshe.finishLoadMoreWithNoMoreData();
            }
        }else {
            if(page == 1){
                srlRefreshe.finishRefresh();
            }else {
                srlRefreshe.finishLoadMore();
            }
        }
        // Page 1 replaces the adapter's items and later pages append to them; a null later page
        // leaves the items unchanged.
        if (page == 1) {
            mAdapter.addNewData(data);
        } else if (data != null) {
            mAdapter.addData(data);
        }
    }

    @Override
    public void getError(int code, String msg) {
        if (getView() == null) {
            return;
        }
        // After a failed load-more, page steps back so the next load-more asks for the same page
        // again. A failed refresh leaves page at 1.
        if(page == 1){
            srlRefreshe.finishRefresh(false);
        }else {
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the RecyclerView of the torn-down view release it; the field
        // may already be null here, hence the check.
        if (rvContent != null) {
            rvContent.setAdapter(null);
        }
    }

}
