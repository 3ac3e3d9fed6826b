/*
 * Binds EvaluateActivity's fields to views in its layout with ButterKnife. Clicks on the back
 * image and on the submit view both go to the activity's setClick, which tells them apart by view
 * id. unbind nulls every field, removes both listeners and throws if the bindings were already
 * cleared.
 */
package com.brilator.benben.ui.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.framwork.widget.selectgvimage.CustomSelectImageView;
import com.brilator.benben.R;
import com.brilator.benben.common.view.RatingBar;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and cleared at the start of unbind, so a second unbind fails.
   */
  private EvaluateActivity target;

  /**
   * The two clickable views are held here only so unbind can detach their listeners.
   */
  private View imgBackView;

  private View paymentView;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // If the back view is missing from the layout, findRequiredView throws with a message naming
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'setClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Each listener passes on the clicked view, so setClick's switch on its id chooses between
    // closing and submitting; debouncing drops a quick repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvConnet = Utils.findRequiredViewAsType(source, R.id.tv_connet, "field 'tvConnet'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rbvMasterRatingStar = Utils.findRequiredViewAsType(source, R.id.rbv_master_rating_star, "field 'rbvMasterRatingStar'", RatingBar.class);
    target.etEvaluateCause = Utils.findRequiredViewAsType(source, R.id.et_evaluate_cause, "field 'etEvaluateCause'", EditText.class);
    // Each remaining field is a required lookup that throws if the id is absent or the view has
    // another type.
    target.civEvaluateAddPhotos = Utils.findRequiredViewAsType(source, R.id.civ_evaluate_add_photos, "field 'civEvaluateAddPhotos'", CustomSelectImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tv_payment' and method 'setClick'");
    target.tv_payment = Utils.castView(view, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.cbEvealuteIncognito = Utils.findRequiredViewAsType(source, R.id.cb_evealute_incognito, "field 'cbEvealuteIncognito'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvConnet = null;
    target.tvPrice = null;
    target.rbvMasterRatingStar = null;
    target.etEvaluateCause = null;
    target.civEvaluateAddPhotos = null;
    target.tv_payment = null;
    target.cbEvealuteIncognito = null;

    // Removing the listeners from the held views stops clicks from reaching the activity after
    // unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
  }
}
