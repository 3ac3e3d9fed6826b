/*
 * Connects the five view fields of the service-row holder in MasterDetailsServiceAdapter to views
 * in an inflated row, using ButterKnife lookups by id. The holder's ButterKnife.bind call reaches
 * this constructor, which fills every field, and unbind clears them again.
 */
package com.brilator.benben.ui.user.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.widget.MyNiceImageView;

public class MasterDetailsServiceAdapter$MasterDetailsServiceViewHolder_ViewBinding implements Unbinder {
  private MasterDetailsServiceAdapter.MasterDetailsServiceViewHolder target;

  public MasterDetailsServiceAdapter$MasterDetailsServiceViewHolder_ViewBinding(
      MasterDetailsServiceAdapter.MasterDetailsServiceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the found view is not of the given
    // class, so item_master_service must hold all five ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", MyNiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.cbPick = Utils.findRequiredViewAsType(source, R.id.cb_pick, "field 'cbPick'", CheckBox.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MasterDetailsServiceAdapter.MasterDetailsServiceViewHolder target = this.target;
    // The target is cleared before the views are nulled, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvPrice = null;
    target.cbPick = null;
    target.clItem = null;
  }
}
