/*
 * Binds the five views of a withdrawal-detail row into the holder's fields, and releases them
 * again. The constructor looks up each view by id inside the row view. ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind drops the
 * holder reference before clearing the fields, so a second unbind call fails.
 */
package com.brilator.benben.ui.user.activity.withdraw.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class WaithdrawDetailAdapter$WaithdrawDetailViewHolder_ViewBinding implements Unbinder {
  private WaithdrawDetailAdapter.WaithdrawDetailViewHolder target;

  public WaithdrawDetailAdapter$WaithdrawDetailViewHolder_ViewBinding(WaithdrawDetailAdapter.WaithdrawDetailViewHolder target,
      View source) {
    this.target = target;

    target.tvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvname'", TextView.class);
    target.tvmoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvmoney'", TextView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvtime'", TextView.class);
    target.tvtype = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvtype'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WaithdrawDetailAdapter.WaithdrawDetailViewHolder target = this.target;
    // A null target means unbind already ran, so the guard turns a repeat call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvname = null;
    target.tvmoney = null;
    target.tvtime = null;
    target.tvtype = null;
    target.clItem = null;
  }
}
