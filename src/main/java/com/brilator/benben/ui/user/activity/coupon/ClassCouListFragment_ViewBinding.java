/*
 * Butter Knife binding for ClassCouListFragment: the constructor looks up the list and the refresh
 * layout in the inflated view and stores them in the fragment's fields, and unbind clears both.
 * The binding keeps its target until unbind, and a second unbind throws IllegalStateException.
 */
package com.brilator.benben.ui.user.activity.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class ClassCouListFragment_ViewBinding implements Unbinder {
  private ClassCouListFragment target;

  public ClassCouListFragment_ViewBinding(ClassCouListFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassCouListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefreshe = null;
  }
}
