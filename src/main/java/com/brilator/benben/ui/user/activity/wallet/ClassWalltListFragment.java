/*
 * Shows one paged wallet record list in a pull-to-refresh RecyclerView. mTypePage picks the
 * source: 0 loads money detail pages of 10, and any other value loads the virtual money list; both
 * are filtered by mType. Refresh and load-more each set page and call the presenter with this
 * fragment as the callback, and getSucc or getError then closes the matching refresh state. For
 * that reason page must not change between a request and its reply.
 */
package com.brilator.benben.ui.user.activity.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.user.activity.coupon.bean.CouponBean;
import com.brilator.benben.ui.user.activity.wallet.adapter.UserWalletAdapter;
import com.brilator.benben.ui.user.activity.wallet.bean.MoneyDetailBean;
import com.brilator.benben.ui.user.activity.wallet.presenter.WalletPresenter;

public class ClassWalltListFragment extends BaseFragment implements CommonBack<MoneyDetailBean> {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    /**
     * Page last requested. A value of 1 means the reply replaces the list; higher values append to
     * it.
     */
    private int page;
    private UserWalletAdapter mUserWalletAdapter;
    private WalletPresenter walletPresenter;
    private int mType = 0;
    private int mTypePage = 0; //0 余额 1 虚拟币

    /**
     * Used when the system re-creates the fragment; the values then come back from the arguments
     * in initViewsAndEvents.
     */
    public ClassWalltListFragment() {
    }

    /**
     * Stores the values both in the fields and in the arguments bundle, because only the bundle
     * survives when the system rebuilds the fragment through the empty constructor.
     */
    private ClassWalltListFragment(int type, int typePage) {
        mType = type;
        mTypePage = typePage;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("typePage", typePage);
        setArguments(bundle);
    }

    public static ClassWalltListFragment getInstance(int type, int typePage) {
        return new ClassWalltListFragment(type, typePage);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_consult_order_list;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // Requests a refresh when the page first shows. initViewsAndEvents also requests one, and
        // both end up in onRefresh.
        this.srlRefreshe.autoRefresh();
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The field values act as defaults, so a bundle missing a key keeps the value the
            // constructor set.
            mType = getArguments().getInt("type", mType);
            mTypePage = getArguments().getInt("typePage", mTypePage);
        }
        walletPresenter = new WalletPresenter(mActivity);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        mUserWalletAdapter = new UserWalletAdapter(mActivity, mTypePage, new UserWalletAdapter.setClick() {
            @Override
            public void onClickListener(BaseViewHolder helper, CouponBean item) {


            }
        });
        rvContent.setAdapter(mUserWalletAdapter);
        mUserWalletAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so getError must undo it if the load fails.
                page++;
                if (mTypePage == 0) {
                    // The 10 is the page size that getSucc compares against to detect the last
                    // page.
                    walletPresenter.getMoneyDetail(page, mType, "", "", "", 10, ClassWalltListFragment.this);
                } else {
                    walletPresenter.getVirtualMoneyList(mType, page, ClassWalltListFragment.this);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if (mTypePage == 0) {
                    walletPresenter.getMoneyDetail(page, mType, "", "", "", 10, ClassWalltListFragment.this);
                } else {
                    walletPresenter.getVirtualMoneyList(mType, page, ClassWalltListFragment.this);
                }

            }
        });
        srlRefreshe.autoRefresh();
    }

    @Override
    public void getSucc(MoneyDetailBean bean) {
        // A reply that comes after the page's view is gone (the screen was recreated) is dropped.
        if (getView() == null) {
            return;
        }
        // A null reply ends the current refresh or load with no more data and leaves the list
        // unchanged.
        if (bean == null) {
            if (page == 1) {
                srlRefreshe.finishRefreshWithNoMoreData();
            } else {
                srlRefreshe.finishLoadMoreWithNoMoreData();
            }
            return;
        } else {
            if (page == 1) {
                srlRefreshe.finishRefresh();
            } else {
                srlRefreshe.finishLoadMore();
            }
        }
        if (page == 1) {
            // Tags the reply with the list kind before its items reach the adapter.
            bean.setType(mTypePage);
            mUserWalletAdapter.addNewData(bean.getData());
            // A successful first page clears any earlier end-of-list flag, so loading more works
            // again.
            srlRefreshe.setNoMoreData(false);
        } else {
            bean.setType(mTypePage);
            mUserWalletAdapter.addData(bean.getData());
            // Fewer than 10 items means nothing further is available. For example, page 3
            // returning 4 items stops further loads.
            if (bean.getData().size() < 10) {
                srlRefreshe.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void getError(int code, String msg) {
        if (getView() == null) {
            return;
        }
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            // Steps back so the next load-more requests the same page. For example, if loading
            // page 3 fails, page returns to 2 and the retry asks for 3 again.
            page--;
            srlRefreshe.finishLoadMore(false);
        }
        // Clears the end-of-list flag so the user can retry.
        srlRefreshe.setNoMoreData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rvContent != null) {
            // Detaches the adapter so the RecyclerView that is being destroyed no longer holds it.
            rvContent.setAdapter(null);
        }
    }
}
