/*
 * Binds the list and the refresh layout of ClassWalltListFragment to its fields, failing at bind
 * time if either id is missing or has the wrong type; unbind clears both.
 */
package com.brilator.benben.ui.user.activity.wallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class ClassWalltListFragment_ViewBinding implements Unbinder {
  private ClassWalltListFragment target;

  public ClassWalltListFragment_ViewBinding(ClassWalltListFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassWalltListFragment target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefreshe = null;
  }
}
