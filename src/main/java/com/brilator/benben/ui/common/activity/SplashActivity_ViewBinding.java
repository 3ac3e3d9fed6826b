/*
 * Connects SplashActivity's view fields to the views in its layout and sends clicks on the
 * experience button to setClick; unbind later removes those links again.
 */
package com.brilator.benben.ui.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View mExperienceView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Looks the views up under the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view, or one of another type, throws with the field name
    // in the message.
    target.mIvStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    target.mLlGuideView = Utils.findRequiredViewAsType(source, R.id.ll_guide_view, "field 'mLlGuideView'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_lunbotu, "field 'mViewPager'", ViewPager.class);
    target.mPointsContainer = Utils.findRequiredViewAsType(source, R.id.ll_points_container, "field 'mPointsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_experience, "field 'mExperience' and method 'setClick'");
    target.mExperience = Utils.castView(view, R.id.btn_experience, "field 'mExperience'", TextView.class);
    // The button is kept here so that unbind can detach its listener.
    mExperienceView = view;
    // The debouncing listener drops rapid repeat clicks before calling setClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStart = null;
    target.mLlGuideView = null;
    target.mViewPager = null;
    target.mPointsContainer = null;
    target.mExperience = null;

    mExperienceView.setOnClickListener(null);
    mExperienceView = null;
  }
}
