/*
 * Finds the list and the refresh layout under the fragment's root view and stores them in its two
 * fields; unbind nulls both. Taps are not wired here.
 */
package com.brilator.benben.ui.user.activity.userextension;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class UserPromntionRecordFragment_ViewBinding implements Unbinder {
  private UserPromntionRecordFragment target;

  /**
   * The fragment passes its own inflated root view, so no window-based constructor is needed.
   */
  @UiThread
  public UserPromntionRecordFragment_ViewBinding(UserPromntionRecordFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPromntionRecordFragment target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefreshe = null;
  }
}
