/*
 * Binds and releases the six views of a MasterDetailsAssessAdapter review row. The constructor
 * looks each view up by id in the row and throws, with the field name in the message, if a view is
 * missing or of the wrong type. unbind sets all six fields back to null.
 */
package com.brilator.benben.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MasterDetailsAssessAdapter$MasterDetailsAssessViewHolder_ViewBinding implements Unbinder {
  private MasterDetailsAssessAdapter.MasterDetailsAssessViewHolder target;

  @UiThread
  public MasterDetailsAssessAdapter$MasterDetailsAssessViewHolder_ViewBinding(MasterDetailsAssessAdapter.MasterDetailsAssessViewHolder target,
      View source) {
    // The holder is kept so that unbind clears the fields of this same holder. It is the binding's
    // only state.
    this.target = target;

    target.civAvata = Utils.findRequiredViewAsType(source, R.id.civ_avata, "field 'civAvata'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMasterUserPrice = Utils.findRequiredViewAsType(source, R.id.tv_master_user_price, "field 'tvMasterUserPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvConnet = Utils.findRequiredViewAsType(source, R.id.tv_connet, "field 'tvConnet'", TextView.class);
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterDetailsAssessAdapter.MasterDetailsAssessViewHolder target = this.target;
    // Release is one-shot. The target is nulled before its fields are cleared, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvata = null;
    target.tvName = null;
    target.tvMasterUserPrice = null;
    target.tvTime = null;
    target.tvConnet = null;
    target.rlvType = null;
  }
}
