/*
 * Binds and releases the two views of a HomeTipAdapter row holder. The constructor looks up the
 * text view and the bottom view by id in the row, and fails if either is missing. unbind clears
 * both fields.
 */
package com.brilator.benben.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class HomeTipAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomeTipAdapter.MyHolder target;

  @UiThread
  public HomeTipAdapter$MyHolder_ViewBinding(HomeTipAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
  }

  @Override
  public void unbind() {
    HomeTipAdapter.MyHolder target = this.target;
    // Release works only once. The target is nulled before the fields are cleared, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvView = null;
    target.vBottom = null;
  }
}
