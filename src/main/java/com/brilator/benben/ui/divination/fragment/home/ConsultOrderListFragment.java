/*
 * Shows a paged list of consultation orders, filtered by typeId and, on the master side, by
 * keyword, and lets the user or master act on each order. Pull-to-refresh and load-more call
 * ConsultOrderListPresenter, whose replies come back through getSucc and getError, with page as
 * the counter both sides read. Card buttons pick an action by isUser and order status, and a
 * confirmed action or a matching event bus event reloads from page 1. Cancelling first loads
 * cancel reasons through a second presenter, then shows a reusable bottom popup to pick one.
 */
package com.brilator.benben.ui.divination.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.ricyclerview.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.interfaces.CommonBackLoading;
import com.brilator.benben.events.ConsultCancelEvent;
import com.brilator.benben.events.ConsultCompleteEvent;
import com.brilator.benben.events.ConsultDeleteEvent;
import com.brilator.benben.events.ConsultEvaluateSuccEvent;
import com.brilator.benben.events.PaySuccEvent;
import com.brilator.benben.ui.common.activity.ConsultOrderDetActivity;
import com.brilator.benben.ui.common.adapter.CancelOrderAdapter;
import com.brilator.benben.ui.common.bean.CancelBean;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.common.presenter.ConsultOrderDetPresenter;
import com.brilator.benben.ui.divination.adapter.DivinationOrderAdapter;
import com.brilator.benben.ui.divination.bean.DivinationHomeOrderBean;
import com.brilator.benben.ui.divination.presenter.ConsultOrderListPresenter;
import com.brilator.benben.ui.user.activity.ConsultEvaluateActivity;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;
import com.brilator.benben.ui.user.activity.pay.PaymentActivity;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 订单列表
 */
public class ConsultOrderListFragment extends BaseFragment implements CommonBack<List<DivinationHomeOrderBean>> {

  @BindView(R.id.rv_content)
  RecyclerView rvContent;
  @BindView(R.id.srl_refreshe)
  SmartRefreshLayout srlRefreshe;
  /**
   * isUser picks the user request (getUserData, without keyword) or the master request (getData
   * with keyword) and which buttons act; isLoad asks for an automatic refresh once the views are
   * set up.
   */
  private boolean isUser=false;
  private boolean isLoad=false;
  private ConsultOrderListPresenter mOrderListPresenter;
  private ConsultOrderDetPresenter mOrderPresenter;
  private String typeId;
  private String keyword;
  /**
   * Page last requested, starting at 1; onLoadMore raises it before asking and getError lowers it
   * again when that request fails.
   */
  private int page;
  private DivinationOrderAdapter mAdapter;

  /**
   * Used only to fetch cancel reasons; its callback may reopen showCancelOrder.
   */
  private ConsultOrderDetPresenter mReasonPresenter;
  private EasyPopup mCancelOrderDialog;
  /**
   * Cancel reasons, cached after the first fetch and shared with the popup's adapter; their select
   * flags mark the chosen reason.
   */
  private List<CancelBean> mCancelBeans;
  /**
   * Order the open popup will cancel, rewritten on each showCancelOrder because the popup and its
   * confirm listener are created once.
   */
  private String mCancelOrderSn;

  public ConsultOrderListFragment() {

  }

  /**
   * Filters go into the arguments Bundle as well as the fields, since a fragment recreated by the
   * system comes back through the public no-arg constructor and only its arguments survive;
   * initViewsAndEvents reads them back.
   */
  private ConsultOrderListFragment(String typeId,boolean isUser,String keyword) {
    this.typeId = typeId;
    this.isUser = isUser;
    this.keyword = keyword;
    Bundle bundle = new Bundle();
    bundle.putString("typeId", typeId);
    bundle.putBoolean("isUser", isUser);
    bundle.putString("keyword", keyword);
    setArguments(bundle);
  }

  /**
   * Carries isLoad instead of keyword, so keyword stays null for fragments built this way.
   */
  public ConsultOrderListFragment(String typeId, boolean isUser, boolean isLoad) {
    this.typeId = typeId;
    this.isUser = isUser;
    this.isLoad = isLoad;
    Bundle bundle = new Bundle();
    bundle.putString("typeId", typeId);
    bundle.putBoolean("isUser", isUser);
    bundle.putBoolean("isLoad", isLoad);
    setArguments(bundle);
  }

  public static ConsultOrderListFragment getInstance(String typeId,boolean isUser,String keyword) {
    ConsultOrderListFragment fragment = new ConsultOrderListFragment(typeId,isUser,keyword);
    return fragment;
  }
  /**
   * This replaces the filters and starts a refresh. onRefresh resets page to 1, so results start
   * over. Before the view is bound (a recreated screen reselecting its tab) only the filters change,
   * and the page's first load uses them.
   */
  public void upfragment(String typeId,boolean isUser,String keyword){
    this.typeId=typeId;
    this.isUser=isUser;
    this.keyword=keyword;
    // Arguments are updated too, so a later recreation restores the new filters instead of the
    // first ones.
    if (getArguments() != null) {
      getArguments().putString("typeId", typeId);
      getArguments().putBoolean("isUser", isUser);
      getArguments().putString("keyword", keyword);
    }
    if (srlRefreshe != null) {
      srlRefreshe.autoRefresh();
    }
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.fragment_consult_order_list;
  }

  @Override
  public void lazyInit(View view, Bundle savedInstanceState) {
    // First load of page 1; it uses mOrderListPresenter, so initViewsAndEvents must already have
    // run.
    page=1;
    if (isUser){//用户
      mOrderListPresenter.getUserData(page, typeId);
    }else {//大师
      mOrderListPresenter.getData(page, typeId, keyword);
    }

  }

  @Override
  protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
    // Arguments are read before the adapter is built so setUser and the requests get the restored
    // isUser.
    if (getArguments() != null) {
      typeId = getArguments().getString("typeId");
      isUser = getArguments().getBoolean("isUser");
      keyword = getArguments().getString("keyword");
      isLoad = getArguments().getBoolean("isLoad");
    }
    rvContent.addItemDecoration(new GridSpacingItemDecoration(
        1, ConvertUtils.dp2px(12), true));
    //初始化订单Presenter
    mOrderPresenter = new ConsultOrderDetPresenter(mActivity);

    mAdapter = new DivinationOrderAdapter();
    mAdapter.setUser(isUser);
    rvContent.setAdapter(mAdapter);
    mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    // Tapping a card opens its detail page, passing order_sn under the key id.
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      Bundle bundle = new Bundle();
      bundle.putString("id", mAdapter.getData().get(position).getOrder_sn());
      bundle.putBoolean("isUser", isUser);
      openActivity(ConsultOrderDetActivity.class, bundle);
    });
    // Only these two button ids reach the child click listener below; what each does depends on
    // isUser and getOrder_status.
    mAdapter.addChildClickViewIds(R.id.tv_btnOne, R.id.tv_btnTwo);
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId() == R.id.tv_btnOne) {
        // On the master side the first button does nothing; for users only unpaid (0) and
        // completed (3) orders act.
        if (isUser) {
          switch (mAdapter.getData().get(position).getOrder_status()) {
            case 0: //待付款 去支付
              Bundle bundle = new Bundle();
              Intent intent = new Intent(getContext(), PaymentActivity.class);
              intent.putExtra("order_sn", mAdapter.getData().get(position).getOrder_sn());
              intent.putExtra("order_money", mAdapter.getData().get(position).getPayable_money());
              // cancel_time is in seconds, so it is scaled to milliseconds and the current time
              // subtracted: a deadline 15 minutes ahead gives "900000", and a passed deadline
              // gives a negative number.
              intent.putExtra("cancel_time", String.valueOf((mAdapter.getData().get(position).getCancel_time() * 1000L -System.currentTimeMillis())));
              bundle.putSerializable("CommodityType", PayResultActivity.CommodityType.Consult);
              intent.putExtras(bundle);
              startActivity(intent);
              break;
            case -1: //已取消
              break;
            case 2: //已接单

              break;
            case 3: //已完成 去评价
              Bundle bundle1 = new Bundle();
              bundle1.putString("order_sn", mAdapter.getData().get(position).getOrder_sn());
              openActivity(ConsultEvaluateActivity.class,bundle1);

              break;
            case 4: //已评价
              break;
          }
        }
      } else if (view.getId() == R.id.tv_btnTwo) {
        // Second button for users: 0 cancels, -1 and 4 delete, 2 confirms completion, 3 does
        // nothing.
        if (isUser) {
          switch (mAdapter.getData().get(position).getOrder_status()) {
            case 0: //待付款 取消订单
              showCancelOrder(mAdapter.getData().get(position).getOrder_sn());
              break;
            case -1: //已取消 删除订单
            case 4: //已评价
              deleteOrder(mAdapter.getData().get(position).getOrder_sn());
              break;
            case 2: //已接单 确定完成
              completeOrder(mAdapter.getData().get(position).getOrder_sn());
              break;
            case 3: //已完成
              break;
          }
        } else {
          // Second button for masters: -1 and 4 delete, while 0, 2 and 3 open the detail page as
          // master.
          switch (mAdapter.getData().get(position).getOrder_status()) {
            case -1: //已取消 删除订单
              deleteOrder(mAdapter.getData().get(position).getOrder_sn());
              break;
            case 0: //待付款
            case 2: //已接单
            case 3: //已完成
              Bundle bundle1 = new Bundle();
              bundle1.putString("id", mAdapter.getData().get(position).getOrder_sn());
              bundle1.putBoolean("isUser", false);
              openActivity(ConsultOrderDetActivity.class, bundle1);
              break;
            case 4: //已评价 删除订单
              deleteOrder(mAdapter.getData().get(position).getOrder_sn());
              break;
          }
        }
      }
    });

    // Created after the adapter; lazyInit and the refresh listener both use it.
    mOrderListPresenter = new ConsultOrderListPresenter(mActivity, this);
    srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with page 2 shown, load-more asks for page 3; if that fails getError sets page
        // back to 2, so the next attempt repeats page 3.
        page++;
        if (isUser){
          mOrderListPresenter.getUserData(page, typeId);
        }else {
          mOrderListPresenter.getData(page, typeId, keyword);

        }
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from page 1, which makes getSucc replace the list instead of appending.
        page = 1;
        if (isUser){
          mOrderListPresenter.getUserData(page, typeId);
        }else {
          mOrderListPresenter.getData(page, typeId, keyword);
        }
      }
    });

    //初始化取消订单Presenter
    CommonBackLoading<List<CancelBean>> commonBackLoadingReason = new CommonBackLoading<List<CancelBean>>() {
      @Override
      public void getSucc(List<CancelBean> data, boolean isShowloading, Object object) {
        // Reasons are cached even when not shown; isShowloading true with a String object marks a
        // fetch started by showCancelOrder, and the object is the order number to reopen the popup
        // for.
        mCancelBeans = data;
        if (isShowloading && object instanceof String)
          showCancelOrder(String.valueOf(object));
      }

      @Override
      public void getError(int i, String err, boolean isShowloading, Object object) {

      }
    };
    mReasonPresenter = new ConsultOrderDetPresenter(mActivity, commonBackLoadingReason);

    // Done last so the refresh listener and presenters exist when autoRefresh fires onRefresh.
    if (isLoad){
      srlRefreshe.autoRefresh();
    }

  }

  @Override
  public void getSucc(List<DivinationHomeOrderBean> result) {
    // A reply that comes after the page's view is gone (the screen was recreated) is dropped.
    if (getView() == null) {
      return;
    }
    // A null or empty result ends the refresh or load-more in the no-more-data state; page tells
    // which of the two indicators to close.
    if (result != null && result.size() != 0) {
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
    // Page 1 replaces the adapter's data; later pages append to it.
    if (page == 1) {
      mAdapter.addNewData(result);
    } else {
      mAdapter.addData(result);
    }
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void getError(int i, String err) {
    // Same dropped-reply guard as getSucc.
    if (getView() == null) {
      return;
    }
    // A failed first page only stops the spinner; a failed later page also undoes the page++ from
    // onLoadMore.
    if (page == 1) {
      srlRefreshe.finishRefresh(false);
    } else {
      page--;
      srlRefreshe.finishLoadMore(false);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaching the adapter lets the list be dropped with the view; the null check covers a field
    // already cleared by unbinding.
    if (null != rvContent) {
      rvContent.setAdapter(null);
    }
  }


  /**
   * Each subscriber below reloads from page 1 only for Consult-type events and only while
   * srlRefreshe is bound.
   */
  @Subscribe
  public void paySucc(PaySuccEvent paySuccEvent) {
    if (paySuccEvent.commodityType == PayResultActivity.CommodityType.Consult) {
      if (srlRefreshe!=null){
        srlRefreshe.autoRefresh();
      }
    }
  }

  @Subscribe
  public void evaluateSucc(ConsultEvaluateSuccEvent evaluateSuccEvent) {
    if (evaluateSuccEvent.commodityType == PayResultActivity.CommodityType.Consult) {
      if (srlRefreshe!=null){
        srlRefreshe.autoRefresh();
      }
    }
  }

  @Subscribe
  public void deleteSucc(ConsultDeleteEvent consultDeleteEvent) {
    if (consultDeleteEvent.commodityType == PayResultActivity.CommodityType.Consult) {
      if (srlRefreshe!=null){
        srlRefreshe.autoRefresh();
      }
    }
  }

  @Subscribe
  public void completeSucc(ConsultCompleteEvent consultCompleteEvent) {
    if (consultCompleteEvent.commodityType == PayResultActivity.CommodityType.Consult) {
      if (srlRefreshe!=null){
        srlRefreshe.autoRefresh();
      }
    }
  }
  @Subscribe
  public void cancelSucc(ConsultCancelEvent consultCancelEvent) {
    if (consultCancelEvent.commodityType == PayResultActivity.CommodityType.Consult) {
      if (srlRefreshe!=null){
        srlRefreshe.autoRefresh();
      }
    }
  }

  //订单完成
  private void completeOrder(String orderSn) {
    // Asks for confirmation first; on confirm the presenter completes the order, and success shows
    // a toast and reloads the list, while the empty error callback leaves the list as it is.
    showTwoDialog("提示", "确定完成订单吗?", "取消", "确定", new QuickActivity.IDialogListener() {
      @Override
      public void rightClick() {
        dismissQuickDialog();
        mOrderPresenter.completeOrder(orderSn, new CommonBack<Object>() {
          @Override
          public void getSucc(Object result) {
            toast("订单完成成功");
            srlRefreshe.autoRefresh();
          }

          @Override
          public void getError(int code, String err) {

          }
        });
      }

      @Override
      public void leftClick() {
        dismissQuickDialog();
      }
    });

  }


  //删除订单
  private void deleteOrder(String orderId) {
    // Same confirm flow as completeOrder; isUser is passed to the presenter along with the order
    // number.
    showTwoDialog("提示", "确定删除订单吗?", "取消", "确定", new QuickActivity.IDialogListener() {
      @Override
      public void rightClick() {
        dismissQuickDialog();
        mOrderPresenter.deleteOrder(orderId, isUser, new CommonBack<Object>() {
          @Override
          public void getSucc(Object result) {
            toast("订单删除成功");
            srlRefreshe.autoRefresh();
          }

          @Override
          public void getError(int code, String err) {

          }
        });
      }

      @Override
      public void leftClick() {
        dismissQuickDialog();
      }
    });
  }

  private void showCancelOrder(String orderSn) {
    // Without cached reasons, fetch them with this order number attached and return; the reply's
    // getSucc calls back in here once mCancelBeans is set. 1 is sent for users and 2 for masters.
    if (mCancelBeans == null) {
      mReasonPresenter.getCancelData(orderSn, isUser ? 1 : 2, true);
      return;
    }
    mCancelOrderSn = orderSn;
    // The popup is built on the first call and then reused, so its adapter keeps showing the list
    // cached at that time.
    if (mCancelOrderDialog == null) {
      mCancelOrderDialog = EasyPopup.create().setContentView(getContext(), R.layout.dialog_cancel_order)
          .setAnimationStyle(R.style.ActionSheetDialogAnimation)
          .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
          .setHeight(ConvertUtils.dp2px(355))
          .setFocusAndOutsideEnable(true)
          .setBackgroundDimEnable(true)
          .setDimValue(0.5f)
          .setFocusAndOutsideEnable(true)
          .apply();

      RecyclerView rvReason = (RecyclerView) mCancelOrderDialog.findViewById(R.id.rv_content);
      TextView btnYes = (TextView) mCancelOrderDialog.findViewById(R.id.tv_confirm);
      TextView btnNo = (TextView) mCancelOrderDialog.findViewById(R.id.tv_cancel);

      CancelOrderAdapter adapter = new CancelOrderAdapter(mCancelBeans);
      rvReason.setAdapter(adapter);
      rvReason.setItemAnimator(null);

      // Single choice: tapping the selected reason clears it, and tapping another clears all the
      // others and selects it.
      adapter.setOnItemClickListener((adapter1, view, position) -> {
        if (mCancelBeans.get(position).isSelect()) {
          mCancelBeans.get(position).setSelect(false);
          adapter1.notifyItemChanged(position);
        } else {
          for (CancelBean bean : mCancelBeans) {
            bean.setSelect(false);
          }
          mCancelBeans.get(position).setSelect(true);
          adapter1.notifyDataSetChanged();
        }
      });

      btnNo.setOnClickListener(v -> {
        mCancelOrderDialog.dismiss();
      });
      btnYes.setOnClickListener(v -> {
        // Takes the first selected reason; with none, a toast asks for one and the popup stays
        // open.
        String content = "";
        for (CancelBean c : mCancelBeans) {
          if (c.isSelect()) {
            content = c.getReason();
            break;
          }
        }
        if (TextUtils.isEmpty(content)) {
          toast("请选择取消原因");
          return;
        }
        mOrderPresenter.cancelOrder(mCancelOrderSn, content, new CommonBack<Object>() {
          @Override
          public void getSucc(Object result) {
            toast("订单取消成功");
            srlRefreshe.autoRefresh();
          }

          @Override
          public void getError(int code, String err) {

          }
        });
        // The popup closes right after the request is sent, whatever its result; success then
        // reloads the list.
        mCancelOrderDialog.dismiss();
      });
    }

    // Shown anchored to the bottom of the window, over the list.
    mCancelOrderDialog.showAtLocation(rvContent, Gravity.BOTTOM, 0, 0);
  }
}
