/*
 * Connects AddressActivity's back button, address list, add button, empty-state layout and refresh
 * layout to views found by id. Back and add clicks go to onViewClicked through debouncing
 * listeners. unbind() clears all of these, and calling it twice throws IllegalStateException.
 */
package com.brilator.benben.ui.user.activity.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Kept so unbind() can detach their click listeners.
   */
  private View ivBackView;
  private View tvAddAddressView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming ivBack and onViewClicked if the layout lacks img_back.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.img_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvAddress = Utils.findRequiredViewAsType(source, R.id.rlv_address, "field 'rlvAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    // The field is typed SmartRefreshLayout, so the view under crl_list must be one, or the lookup
    // fails.
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.crl_list, "field 'srlRefreshe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() hit the check above.
    this.target = null;

    target.ivBack = null;
    target.rlvAddress = null;
    target.tvAddAddress = null;
    target.llytNoData = null;
    target.srlRefreshe = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
  }
}
