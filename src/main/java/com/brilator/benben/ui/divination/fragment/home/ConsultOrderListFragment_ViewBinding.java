/*
 * Links ConsultOrderListFragment's list and refresh layout fields to views in the inflated layout,
 * throwing IllegalStateException if either is missing; unbind clears both fields once and throws
 * on a second call.
 */
package com.brilator.benben.ui.divination.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class ConsultOrderListFragment_ViewBinding implements Unbinder {
  private ConsultOrderListFragment target;

  public ConsultOrderListFragment_ViewBinding(ConsultOrderListFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConsultOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    // After unbind srlRefreshe is null, which is the case the fragment's null checks before
    // autoRefresh cover.
    target.srlRefreshe = null;
  }
}
