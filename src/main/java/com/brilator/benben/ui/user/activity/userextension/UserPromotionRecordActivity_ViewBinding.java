/*
 * Wires the views of UserPromotionRecordActivity into its fields and routes their clicks to
 * setClick, then undoes all of it in unbind. Each required lookup throws an exception naming the
 * field when the id is missing, so a renamed id fails at bind time. The click views are kept in
 * their own fields because unbind must detach their listeners after the activity's fields have
 * been cleared.
 */
package com.brilator.benben.ui.user.activity.userextension;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class UserPromotionRecordActivity_ViewBinding implements Unbinder {
  private UserPromotionRecordActivity target;

  /**
   * Held only so unbind can remove the listeners. For iv_right this is the only reference, since
   * the activity has no field for it.
   */
  private View imgBackClickView;
  private View llSynopsisClickView;
  private View llLessonClickView;
  private View llAssessClickView;
  private View ivRightClickView;

  public UserPromotionRecordActivity_ViewBinding(UserPromotionRecordActivity target) {
    // Searches the whole window, so every id looked up must exist somewhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public UserPromotionRecordActivity_ViewBinding(final UserPromotionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'setClick'");
    // castView checks that the found view is an ImageView and throws with the given description if
    // it is not.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // Forwards to setClick through ButterKnife's debouncing listener, so rapid repeated taps are
    // collapsed instead of each being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_synopsis, "field 'llSynopsis' and method 'setClick'");
    target.llSynopsis = Utils.castView(view, R.id.ll_synopsis, "field 'llSynopsis'", ConstraintLayout.class);
    llSynopsisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.vSynopsisView = Utils.findRequiredView(source, R.id.v_synopsis_view, "field 'vSynopsisView'");
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lesson, "field 'llLesson' and method 'setClick'");
    target.llLesson = Utils.castView(view, R.id.ll_lesson, "field 'llLesson'", ConstraintLayout.class);
    llLessonClickView = view;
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
    llAssessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.vAssessView = Utils.findRequiredView(source, R.id.v_assess_view, "field 'vAssessView'");
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // The view is only a click target: the description names just the method, because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'setClick'");
    ivRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPromotionRecordActivity target = this.target;
    // A second call throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removes the listeners so the views stop holding the anonymous listeners, which reference the
    // activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    llSynopsisClickView.setOnClickListener(null);
    llSynopsisClickView = null;
    llLessonClickView.setOnClickListener(null);
    llLessonClickView = null;
    llAssessClickView.setOnClickListener(null);
    llAssessClickView = null;
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
  }
}
