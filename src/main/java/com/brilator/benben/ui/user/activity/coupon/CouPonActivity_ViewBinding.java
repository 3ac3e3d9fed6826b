/*
 * Butter Knife binding for CouPonActivity. The constructor looks up each view of the screen by id
 * and stores it in the activity's fields. It also gives the back image and the three tab headers
 * click listeners that all call setClick. Those four clickable views are kept in this binding as
 * well, so that unbind can remove their listeners after it clears the activity's fields. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.brilator.benben.ui.user.activity.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class CouPonActivity_ViewBinding implements Unbinder {
  private CouPonActivity target;

  /**
   * Views that carry click listeners, kept here so unbind can detach them without looking them up
   * again.
   */
  private View imgBackClick;
  private View llSynopsisClick;
  private View llLessonClick;
  private View llAssessClick;

  public CouPonActivity_ViewBinding(CouPonActivity activity) {
    // Searches from the window's decor view, which contains the whole activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  public CouPonActivity_ViewBinding(final CouPonActivity target, View source) {
    this.target = target;

    View view;
    // A view bound to both a field and the click method is found once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'setClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap runs setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_synopsis, "field 'llSynopsis' and method 'setClick'");
    target.llSynopsis = Utils.castView(view, R.id.ll_synopsis, "field 'llSynopsis'", ConstraintLayout.class);
    llSynopsisClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // The underlines and the header texts take no clicks, so they are bound straight to fields.
    target.vSynopsisView = Utils.findRequiredView(source, R.id.v_synopsis_view, "field 'vSynopsisView'");
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lesson, "field 'llLesson' and method 'setClick'");
    target.llLesson = Utils.castView(view, R.id.ll_lesson, "field 'llLesson'", ConstraintLayout.class);
    llLessonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.vLessonView = Utils.findRequiredView(source, R.id.v_lesson_view, "field 'vLessonView'");
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_assess, "field 'llAssess' and method 'setClick'");
    target.llAssess = Utils.castView(view, R.id.ll_assess, "field 'llAssess'", ConstraintLayout.class);
    llAssessClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.vAssessView = Utils.findRequiredView(source, R.id.v_assess_view, "field 'vAssessView'");
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CouPonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind fail at the check above.
    this.target = null;

    target.imgBack = null;
    target.llSynopsis = null;
    target.vSynopsisView = null;
    target.tvSynopsis = null;
    target.llLesson = null;
    target.vLessonView = null;
    target.tvLesson = null;
    target.llAssess = null;
    target.vAssessView = null;
    target.tvAssess = null;
    target.vpContent = null;

    // Removing the listeners means the views no longer reach the activity through the captured
    // target in setClick.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    llSynopsisClick.setOnClickListener(null);
    llSynopsisClick = null;
    llLessonClick.setOnClickListener(null);
    llLessonClick = null;
    llAssessClick.setOnClickListener(null);
    llAssessClick = null;
  }
}
