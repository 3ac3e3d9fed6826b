/*
 * Shows one type of promotion record as a paged list with pull-to-refresh and load-more. Refresh
 * sets page to 1 and load-more increments it; both call WalletPresenter.getDistriBution with the
 * page and the type as text. The reply arrives in getSucc or getError, which end the refresh or
 * load-more state and then either renew or extend the adapter's data. The type is stored in the
 * arguments, so it survives when the fragment is recreated.
 */
package com.brilator.benben.ui.user.activity.userextension;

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
import com.brilator.benben.ui.user.activity.wallet.presenter.WalletPresenter;

public class UserPromntionRecordFragment extends BaseFragment implements CommonBack<PromotionBean> {

  @BindView(R.id.rv_content)
  RecyclerView rvContent;
  @BindView(R.id.srl_refreshe)
  SmartRefreshLayout srlRefreshe;
  private WalletPresenter walletPresenter;
  /**
   * Page of the latest request; it stays 0 until the first refresh sets it to 1, and the callbacks
   * compare it with 1 to tell a refresh from a load-more.
   */
  private int page;
  private UserPromntionAdapter userPromntionAdapter;
  private int mType = 0;
    /**
     * The system recreates fragments through a public no-argument constructor; the type then comes
     * back from the arguments in initViewsAndEvents.
     */
    public UserPromntionRecordFragment() {
    }

    /**
     * The type goes into both the field and the arguments Bundle, since only the arguments survive
     * recreation.
     */
    private UserPromntionRecordFragment(int type) {
      mType = type;
      Bundle bundle = new Bundle();
      bundle.putInt("type", type);
      setArguments(bundle);
    }
  public static UserPromntionRecordFragment getInstance(int type) {
      return new UserPromntionRecordFragment(type);
  }

  @Override
  public void lazyInit(View rootView, Bundle savedInstanceState) {
    srlRefreshe.autoRefresh();
  }



  @Override
  protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
    if (getArguments() != null) {
      // The current mType is the fallback, so a missing key keeps the default 0.
      mType = getArguments().getInt("type", mType);
    }
    walletPresenter = new WalletPresenter(mActivity);
    rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
    userPromntionAdapter = new UserPromntionAdapter(mActivity, new UserPromntionAdapter.setClick() {
      @Override
      public void onClickListener(BaseViewHolder holder, PromotionBean.DataBean dataBean){
      }
    });
    rvContent.setAdapter(userPromntionAdapter);
    // This layout is shown while the adapter holds no items.
    userPromntionAdapter.setEmptyView(R.layout.layout_information_view_no_data);

    srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Page is raised before the request, and getError steps it back, so a failed load-more
        // repeats the same page: at page 2 it asks for 3 and, on failure, returns to 2.
        page++;
        walletPresenter.getDistriBution(page,""+mType, UserPromntionRecordFragment.this);
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        walletPresenter.getDistriBution(page,""+mType, UserPromntionRecordFragment.this);
      }
    });
    srlRefreshe.autoRefresh();
  }



  @Override
  public void getSucc(PromotionBean data) {
    // A reply that comes after the page's view is gone (the screen was recreated) is dropped.
    if (getView() == null) {
      return;
    }
    // A null reply ends the current refresh or load-more marked as having no more data.
    if (data == null) {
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
    // Page 1 goes through addNewData; later pages are appended with addData.
    if (page == 1) {
      userPromntionAdapter.addNewData(data.getData());
    } else {
      userPromntionAdapter.addData(data.getData());
    }
  }

  @Override
  public void getError(int errCode, String errMsg) {
    if (getView() == null) {
      return;
    }
    if (page == 1) {
      // Passing false marks the refresh as failed; page stays 1.
      srlRefreshe.finishRefresh(false);
    } else {
      page--;
      srlRefreshe.finishLoadMore(false);
    }
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.fragment_consult_order_list;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaching the adapter lets the RecyclerView release its rows when the view is destroyed
    // while the fragment itself lives on.
    if (rvContent != null) {
      rvContent.setAdapter(null);
    }
  }

}
