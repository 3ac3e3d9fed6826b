/*
 * Binds the views of one list row into a CollectCourseHolder and later releases them. The
 * constructor finds each view by its id inside the source view and assigns it to the matching
 * holder field. unbind sets those same fields back to null. Each binding can be unbound only once,
 * because a second call finds target already null and throws.
 */
package com.brilator.benben.ui.user.activity.collect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brilator.benben.R;

public class CollectCourseAdapter$CollectCourseHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs, then becomes null, which marks this binding as spent.
   */
  private CollectCourseAdapter.CollectCourseHolder target;

  public CollectCourseAdapter$CollectCourseHolder_ViewBinding(
      CollectCourseAdapter.CollectCourseHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVollectVum = Utils.findRequiredViewAsType(source, R.id.tv_vollect_num, "field 'tvVollectVum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRawPrice = Utils.findRequiredViewAsType(source, R.id.tv_raw_price, "field 'tvRawPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CollectCourseAdapter.CollectCourseHolder target = this.target;
    // Reading and clearing target before touching the fields makes a repeated unbind fail here
    // instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the row's views be collected while the holder object may still
    // be alive.
    target.ivCheck = null;
    target.rivImage = null;
    target.tvTitle = null;
    target.tvVollectVum = null;
    target.tvPrice = null;
    target.tvRawPrice = null;
    target.tvSales = null;
    target.clItem = null;
  }
}
