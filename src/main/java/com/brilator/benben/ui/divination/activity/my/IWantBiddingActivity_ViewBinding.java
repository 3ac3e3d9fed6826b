/*
 * Binds IWantBiddingActivity to its layout. The constructor fills the rvContent and srlRefreshe
 * fields and routes clicks on right_title to the activity's onClick. The clickable view is kept so
 * that unbind can detach its listener and clear the fields. A second unbind throws.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class IWantBiddingActivity_ViewBinding implements Unbinder {
  private IWantBiddingActivity target;

  private View rightTitleView;

  @UiThread
  public IWantBiddingActivity_ViewBinding(IWantBiddingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IWantBiddingActivity_ViewBinding(final IWantBiddingActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    View view;
    // The view is held in rightTitleView only so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.right_title, "method 'onClick'");
    rightTitleView = view;
    // DebouncingOnClickListener forwards each click to doClick but drops repeat clicks that arrive
    // in quick succession, so one tap cannot open BiddingPriceActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IWantBiddingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvContent = null;
    target.srlRefreshe = null;

    // Removing the listener drops its reference to the target activity along with the stored view.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
