/*
 * Connects a CourseDetailsActivity to its layout. The constructor looks up each required view by
 * id and casts it into the matching activity field. For nine of those views it also installs a
 * debouncing click listener that forwards to target.onViewClicked. It keeps its own references to
 * those nine clickable views so unbind can detach their listeners. unbind clears every field it
 * set on the activity and its own references, and it can run only once per binding.
 */
package com.brilator.benben.ui.user.activity.university;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.brilator.benben.R;
import com.brilator.benben.widget.MyNiceImageView;
import com.brilator.benben.widget.ProgressX5WebView;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private CourseDetailsActivity target;

  /**
   * These views are kept here only so unbind can remove their listeners. The views for
   * ll_buying_coursess and ll_collections exist only here, not as activity fields.
   */
  private View ivRightView;
  private View llSynopsisView;
  private View llLessonView;
  private View llAssessView;
  private View ivToEvaluateView;
  private View nivMasterAvataView;
  private View ivPlayBtnView;
  private View llBuyingCoursessView;
  private View llCollectionsView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the lookups below fail.
   */
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the id is missing from the source
    // hierarchy. A layout without any of these views therefore fails at bind time rather than at
    // first use.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    // castView checks that the view really is an ImageView and throws with the field name
    // otherwise.
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener drops extra taps that land in quick succession. It then passes the
    // clicked view on, so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above. Every clickable view shares onViewClicked, so that method must tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_synopsis, "field 'llSynopsis' and method 'onViewClicked'");
    target.llSynopsis = Utils.castView(view, R.id.ll_synopsis, "field 'llSynopsis'", ConstraintLayout.class);
    llSynopsisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no handler is bound in a single call. This one takes a plain View, so no cast
    // type is given.
    target.vSynopsisView = Utils.findRequiredView(source, R.id.v_synopsis_view, "field 'vSynopsisView'");
    // findRequiredViewAsType combines the lookup and the cast, and it throws if the view is
    // missing or has the wrong type.
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lesson, "field 'llLesson' and method 'onViewClicked'");
    target.llLesson = Utils.castView(view, R.id.ll_lesson, "field 'llLesson'", ConstraintLayout.class);
    llLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vLessonView = Utils.findRequiredView(source, R.id.v_lesson_view, "field 'vLessonView'");
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_assess, "field 'llAssess' and method 'onViewClicked'");
    target.llAssess = Utils.castView(view, R.id.ll_assess, "field 'llAssess'", ConstraintLayout.class);
    llAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vAssessView = Utils.findRequiredView(source, R.id.v_assess_view, "field 'vAssessView'");
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
    target.llBtnFunctions = Utils.findRequiredViewAsType(source, R.id.ll_btn_functions, "field 'llBtnFunctions'", LinearLayout.class);
    target.tvCollects = Utils.findRequiredViewAsType(source, R.id.tv_collects, "field 'tvCollects'", TextView.class);
    target.tvGopays = Utils.findRequiredViewAsType(source, R.id.tv_gopays, "field 'tvGopays'", TextView.class);
    target.tvPriceView = Utils.findRequiredViewAsType(source, R.id.tv_price_view, "field 'tvPriceView'", TextView.class);
    target.tvMasterPrice = Utils.findRequiredViewAsType(source, R.id.tv_master_price, "field 'tvMasterPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toevaluate, "field 'ivToEvaluate' and method 'onViewClicked'");
    target.ivToEvaluate = Utils.castView(view, R.id.iv_toevaluate, "field 'ivToEvaluate'", ImageView.class);
    ivToEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id videoplayer fills mSuperPlayerView; the id and the field name do not have to match.
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mSuperPlayerView'", SuperPlayerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.niv_master_avata, "field 'nivMasterAvata' and method 'onViewClicked'");
    target.nivMasterAvata = Utils.castView(view, R.id.niv_master_avata, "field 'nivMasterAvata'", MyNiceImageView.class);
    nivMasterAvataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnMasterGrade = Utils.findRequiredViewAsType(source, R.id.btn_master_grade, "field 'btnMasterGrade'", Button.class);
    target.tvMasterName = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tvMasterName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play_btn, "field 'ivPlayBtn' and method 'onViewClicked'");
    target.ivPlayBtn = Utils.castView(view, R.id.iv_play_btn, "field 'ivPlayBtn'", ImageView.class);
    ivPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    // The view under forum_context must be a ProgressX5WebView, or the cast fails here.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.forum_context, "field 'mWebView'", ProgressX5WebView.class);
    target.fList2 = Utils.findRequiredViewAsType(source, R.id.f_list2, "field 'fList2'", FrameLayout.class);
    target.fList3 = Utils.findRequiredViewAsType(source, R.id.f_list3, "field 'fList3'", FrameLayout.class);
    // Listener-only binding: the view is not stored on the activity, so the description names only
    // the method.
    view = Utils.findRequiredView(source, R.id.ll_buying_coursess, "method 'onViewClicked'");
    llBuyingCoursessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collections, "method 'onViewClicked'");
    llCollectionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the activity's view fields are cleared
    // through this local.
    CourseDetailsActivity target = this.target;
    // A second unbind call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields sees null instead of a view.
    target.ivRight = null;
    target.llSynopsis = null;
    target.vSynopsisView = null;
    target.tvSynopsis = null;
    target.llLesson = null;
    target.vLessonView = null;
    target.tvLesson = null;
    target.llAssess = null;
    target.vAssessView = null;
    target.tvAssess = null;
    target.rlvType = null;
    target.llBtnFunctions = null;
    target.tvCollects = null;
    target.tvGopays = null;
    target.tvPriceView = null;
    target.tvMasterPrice = null;
    target.ivToEvaluate = null;
    target.mSuperPlayerView = null;
    target.tvTitle = null;
    target.nivMasterAvata = null;
    target.btnMasterGrade = null;
    target.tvMasterName = null;
    target.tvContent = null;
    target.llytTitle = null;
    target.ivPlayBtn = null;
    target.llTopView = null;
    target.llView = null;
    target.mWebView = null;
    target.fList2 = null;
    target.fList3 = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // stop calling into the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llSynopsisView.setOnClickListener(null);
    llSynopsisView = null;
    llLessonView.setOnClickListener(null);
    llLessonView = null;
    llAssessView.setOnClickListener(null);
    llAssessView = null;
    ivToEvaluateView.setOnClickListener(null);
    ivToEvaluateView = null;
    nivMasterAvataView.setOnClickListener(null);
    nivMasterAvataView = null;
    ivPlayBtnView.setOnClickListener(null);
    ivPlayBtnView = null;
    llBuyingCoursessView.setOnClickListener(null);
    llBuyingCoursessView = null;
    llCollectionsView.setOnClickListener(null);
    llCollectionsView = null;
  }
}
