/*
 * Binds the detail screen's back button, right icon, empty-state layout, refresh layout and list
 * into the activity's fields, and sends back-button taps to onViewClicked. Only the back button
 * gets a listener, so it is the only view kept here for removal at unbind.
 */
package com.brilator.benben.ui.user.activity.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  private WithdrawDetailActivity target;

  private View imgBackView;

  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners. Each lookup throws if its id is missing from the
    // layout or the view has a different type.
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.iv_right = null;
    target.llytNoData = null;
    target.srlRefreshe = null;
    target.rlvList = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
