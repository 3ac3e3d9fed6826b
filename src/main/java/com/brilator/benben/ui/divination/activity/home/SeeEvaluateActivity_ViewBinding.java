/*
 * Connects SeeEvaluateActivity to its layout by assigning each annotated field the view with the
 * matching id. unbind clears those fields and can run only once.
 */
package com.brilator.benben.ui.divination.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.common.view.RatingBar;
import com.brilator.benben.widget.MyNiceImageView;

public class SeeEvaluateActivity_ViewBinding implements Unbinder {
  private SeeEvaluateActivity target;

  public SeeEvaluateActivity_ViewBinding(SeeEvaluateActivity target) {
    // With no root given, the window's decor view is the root that the id lookups search.
    this(target, target.getWindow().getDecorView());
  }

  public SeeEvaluateActivity_ViewBinding(SeeEvaluateActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if its id is missing from the
    // layout or the view has another type. The avatar and rating use the app's own view classes.
    target.nivAvatar = Utils.findRequiredViewAsType(source, R.id.niv_avatar, "field 'nivAvatar'", MyNiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbvMasterStar = Utils.findRequiredViewAsType(source, R.id.rbv_master_star, "field 'rbvMasterStar'", RatingBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SeeEvaluateActivity target = this.target;
    // Because target is nulled just below, calling unbind a second time fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivAvatar = null;
    target.tvName = null;
    target.rbvMasterStar = null;
    target.tvContent = null;
    target.rvTag = null;
  }
}
