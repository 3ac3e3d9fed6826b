/*
 * Connects ConsultEvaluateActivity to its layout with ButterKnife. The constructor looks up each
 * annotated view by id under a root view, casts it and stores it in the matching activity field,
 * then hooks the submit view's click to the activity's onClick. unbind undoes this by nulling
 * every field and detaching the listener. It may run only once, because the target reference also
 * serves as the bound flag.
 */
package com.brilator.benben.ui.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.common.view.RatingBar;
import com.brilator.benben.widget.MyNiceImageView;

public class ConsultEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, so a second call throws.
   */
  private ConsultEvaluateActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View tvSubmitView;

  public ConsultEvaluateActivity_ViewBinding(ConsultEvaluateActivity target) {
    // Uses the activity window's decor view as the root, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultEvaluateActivity_ViewBinding(final ConsultEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, quoting the field description, if the id is missing or the view
    // has another type.
    target.nivMasterAvatar = Utils.findRequiredViewAsType(source, R.id.niv_master_avatar, "field 'nivMasterAvatar'", MyNiceImageView.class);
    target.tvMasterName = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tvMasterName'", TextView.class);
    target.btnMasterGrade = Utils.findRequiredViewAsType(source, R.id.btn_master_grade, "field 'btnMasterGrade'", Button.class);
    target.rbvMasterStar = Utils.findRequiredViewAsType(source, R.id.rbv_master_star, "field 'rbvMasterStar'", RatingBar.class);
    target.tvMasterScore = Utils.findRequiredViewAsType(source, R.id.tv_master_score, "field 'tvMasterScore'", TextView.class);
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
    target.llTypeView = Utils.findRequiredViewAsType(source, R.id.ll_type_view, "field 'llTypeView'", LinearLayout.class);
    target.tvMasterContent = Utils.findRequiredViewAsType(source, R.id.tv_master_content, "field 'tvMasterContent'", TextView.class);
    target.rbvMasterStarUser = Utils.findRequiredViewAsType(source, R.id.rbv_master_star_user, "field 'rbvMasterStarUser'", RatingBar.class);
    target.etConent = Utils.findRequiredViewAsType(source, R.id.et_conent, "field 'etConent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops a click that follows another one right away, which limits
    // double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsultEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivMasterAvatar = null;
    target.tvMasterName = null;
    target.btnMasterGrade = null;
    target.rbvMasterStar = null;
    target.tvMasterScore = null;
    target.rlvType = null;
    target.llTypeView = null;
    target.tvMasterContent = null;
    target.rbvMasterStarUser = null;
    target.etConent = null;
    target.tvSubmit = null;
    target.rvTag = null;

    // Detaching the listener, together with clearing the fields, drops this binding's references
    // into the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
