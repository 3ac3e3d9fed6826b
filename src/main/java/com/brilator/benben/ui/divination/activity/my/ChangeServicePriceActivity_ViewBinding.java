/*
 * Binds ChangeServicePriceActivity to its layout: the constructor finds the RecyclerView with id
 * rv_content in the source view tree and stores it in the activity's rvContent field. unbind
 * clears that field again, and a binding can be unbound only once.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class ChangeServicePriceActivity_ViewBinding implements Unbinder {
  private ChangeServicePriceActivity target;

  @UiThread
  public ChangeServicePriceActivity_ViewBinding(ChangeServicePriceActivity target) {
    // With no source view given, the search runs over the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeServicePriceActivity_ViewBinding(ChangeServicePriceActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeServicePriceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first means a second unbind call hits the check above and throws, not
    // clearing twice.
    this.target = null;

    target.rvContent = null;
  }
}
