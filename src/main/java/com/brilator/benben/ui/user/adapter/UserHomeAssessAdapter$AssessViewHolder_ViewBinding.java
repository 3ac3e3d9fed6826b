/*
 * Looks up each view the assess row holder needs inside the given item view and stores it in the
 * holder's matching field, and can later drop those references again. The constructor does all
 * lookups at once, so the holder is usable as soon as it returns. unbind may then run once to
 * release every reference it set.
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

public class UserHomeAssessAdapter$AssessViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private UserHomeAssessAdapter.AssessViewHolder target;

  public UserHomeAssessAdapter$AssessViewHolder_ViewBinding(
      UserHomeAssessAdapter.AssessViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to have the given class, or
    // ButterKnife throws and names the field from the quoted text in its error. Ids and field
    // names do not always match: for example, tv_master_user_content fills tvMasterPrice.
    target.civMasterUserAvata = Utils.findRequiredViewAsType(source, R.id.civ_master_user_avata, "field 'civMasterUserAvata'", CircleImageView.class);
    target.tvAstername = Utils.findRequiredViewAsType(source, R.id.tv_master_user_name, "field 'tvAstername'", TextView.class);
    target.tvMasterUserTime = Utils.findRequiredViewAsType(source, R.id.tv_master_user_time, "field 'tvMasterUserTime'", TextView.class);
    target.tvMasterUserPrice = Utils.findRequiredViewAsType(source, R.id.tv_master_user_price, "field 'tvMasterUserPrice'", TextView.class);
    target.tvMasterPrice = Utils.findRequiredViewAsType(source, R.id.tv_master_user_content, "field 'tvMasterPrice'", TextView.class);
    target.civMasterRatingAvata = Utils.findRequiredViewAsType(source, R.id.civ_master_rating_avata, "field 'civMasterRatingAvata'", CircleImageView.class);
    target.civMasterRatingName = Utils.findRequiredViewAsType(source, R.id.civ_master_rating_name, "field 'civMasterRatingName'", TextView.class);
    target.rbvMasterRatingStar = Utils.findRequiredViewAsType(source, R.id.rbv_master_rating_star, "field 'rbvMasterRatingStar'", RatingBar.class);
    target.rbvMasterRatingScore = Utils.findRequiredViewAsType(source, R.id.rbv_master_rating_score, "field 'rbvMasterRatingScore'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserHomeAssessAdapter.AssessViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the holder from referencing the row's views.
    target.civMasterUserAvata = null;
    target.tvAstername = null;
    target.tvMasterUserTime = null;
    target.tvMasterUserPrice = null;
    target.tvMasterPrice = null;
    target.civMasterRatingAvata = null;
    target.civMasterRatingName = null;
    target.rbvMasterRatingStar = null;
    target.rbvMasterRatingScore = null;
    target.clItem = null;
    target.rlvType = null;
  }
}
