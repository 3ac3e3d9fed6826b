/*
 * Binds MyFansActivity's list and refresh layout from a view tree and clears both on unbind; no
 * click handlers are attached. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  public MyFansActivity_ViewBinding(MyFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFansActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefreshe = null;
  }
}
