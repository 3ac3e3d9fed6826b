/*
 * Looks up each row view by id in the item layout and assigns it to the matching holder field,
 * checking its type; unbind clears every field and throws if called twice.
 */
package com.brilator.benben.ui.user.activity.attention.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.common.view.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyAttentionAdapter$MyAttentionViewHolder_ViewBinding implements Unbinder {
  private MyAttentionAdapter.MyAttentionViewHolder target;

  public MyAttentionAdapter$MyAttentionViewHolder_ViewBinding(
      MyAttentionAdapter.MyAttentionViewHolder target, View source) {
    // Each lookup throws when the id is missing or the view is not of the given class, so the item
    // layout must contain all nine ids with these types.
    this.target = target;

    // The field tvAstername receives the civ_avata view as a CircleImageView, which is where the
    // adapter loads the avatar.
    target.tvAstername = Utils.findRequiredViewAsType(source, R.id.civ_avata, "field 'tvAstername'", CircleImageView.class);
    target.btnGrade = Utils.findRequiredViewAsType(source, R.id.btn_grade, "field 'btnGrade'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUnsubscribe = Utils.findRequiredViewAsType(source, R.id.tv_unsubscribe, "field 'tvUnsubscribe'", TextView.class);
    // The star view is the app's own RatingBar class, while rbv_score is a plain TextView holding
    // the score text.
    target.rbvStar = Utils.findRequiredViewAsType(source, R.id.rbv_star, "field 'rbvStar'", RatingBar.class);
    target.rbvScore = Utils.findRequiredViewAsType(source, R.id.rbv_score, "field 'rbvScore'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAttentionAdapter.MyAttentionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvAstername = null;
    target.btnGrade = null;
    target.tvName = null;
    target.tvUnsubscribe = null;
    target.rbvStar = null;
    target.rbvScore = null;
    target.tvContent = null;
    target.clItem = null;
    target.rlvType = null;
  }
}
