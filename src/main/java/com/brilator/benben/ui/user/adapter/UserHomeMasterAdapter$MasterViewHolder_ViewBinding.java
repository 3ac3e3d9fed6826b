/*
 * Finds each view the master row holder needs in the item view and stores it in the holder's
 * matching field, and can later release them. The constructor performs every lookup before
 * returning, so the holder's fields are ready right after construction. unbind may be called once
 * to drop them all.
 */
package com.brilator.benben.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.common.view.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserHomeMasterAdapter$MasterViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder. unbind sets it to null so a repeated call can be caught.
   */
  private UserHomeMasterAdapter.MasterViewHolder target;

  public UserHomeMasterAdapter$MasterViewHolder_ViewBinding(
      UserHomeMasterAdapter.MasterViewHolder target, View source) {
    this.target = target;

    // Each id must exist under source with the stated class, or ButterKnife throws and names the
    // field from the quoted text. Ids and field names do not always match: for example,
    // tv_master_name fills tvAstername.
    target.civMasterAvata = Utils.findRequiredViewAsType(source, R.id.civ_master_avata, "field 'civMasterAvata'", CircleImageView.class);
    target.btnMasterGrade = Utils.findRequiredViewAsType(source, R.id.btn_master_grade, "field 'btnMasterGrade'", TextView.class);
    target.tvAstername = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tvAstername'", TextView.class);
    target.tvMasterPrice = Utils.findRequiredViewAsType(source, R.id.tv_master_price, "field 'tvMasterPrice'", TextView.class);
    target.rbvMasterStar = Utils.findRequiredViewAsType(source, R.id.rbv_master_star, "field 'rbvMasterStar'", RatingBar.class);
    target.rbvMasterScore = Utils.findRequiredViewAsType(source, R.id.rbv_master_score, "field 'rbvMasterScore'", TextView.class);
    target.tvMasterContent = Utils.findRequiredViewAsType(source, R.id.tv_master_content, "field 'tvMasterContent'", TextView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.tvIngle = Utils.findRequiredViewAsType(source, R.id.tv_ingle, "field 'tvIngle'", TextView.class);
    target.tvFensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tvFensi'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserHomeMasterAdapter.MasterViewHolder target = this.target;
    // Throws on a second call, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the holder from referencing the row's views.
    target.civMasterAvata = null;
    target.btnMasterGrade = null;
    target.tvAstername = null;
    target.tvMasterPrice = null;
    target.rbvMasterStar = null;
    target.rbvMasterScore = null;
    target.tvMasterContent = null;
    target.tvScan = null;
    target.tvIngle = null;
    target.tvFensi = null;
    target.clItem = null;
    target.rlvType = null;
  }
}
