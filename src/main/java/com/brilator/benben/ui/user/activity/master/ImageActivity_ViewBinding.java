/*
 * Attaches ImageActivity's annotated views by looking each id up under a source view. A missing
 * view or one of the wrong type throws. It also routes rl_back taps to onClick and keeps that view
 * so unbind can detach its listener. unbind clears every field and may run only once.
 */
package com.brilator.benben.ui.user.activity.master;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  private View rlBackView;

  public ImageActivity_ViewBinding(ImageActivity target) {
    // With no source given, the lookup root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view is fetched untyped first because it serves both as the field, after casting, and as
    // the owner of the click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener drops repeated taps that come in very quickly, so finish
    // is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.llytTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
