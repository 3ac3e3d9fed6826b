/*
 * Finds the player view, play button, video container and back area under a root view and stores
 * them in SuperPlayerActivity's fields. Debounced clicks on the back area go to onClick. unbind
 * nulls those fields and removes the listener, and throws if called a second time.
 */
package com.brilator.benben.ui.user.activity.master;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.brilator.benben.R;

public class SuperPlayerActivity_ViewBinding implements Unbinder {
  private SuperPlayerActivity target;

  /**
   * Held apart from rlBack so unbind can still remove the listener after rlBack has been nulled.
   */
  private View clickRlBack;

  public SuperPlayerActivity_ViewBinding(SuperPlayerActivity target) {
    // The decor view works as the root only once the activity's content layout is set; otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SuperPlayerActivity_ViewBinding(final SuperPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mSuperPlayerView'", SuperPlayerView.class);
    target.ivPlayBtn = Utils.findRequiredViewAsType(source, R.id.iv_play_btn, "field 'ivPlayBtn'", ImageView.class);
    target.ivConnetVideo = Utils.findRequiredViewAsType(source, R.id.iv_connet_video, "field 'ivConnetVideo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    clickRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view is dropped here.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SuperPlayerActivity target = this.target;
    // Once target is null the bindings are gone, so a repeat call fails instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperPlayerView = null;
    target.ivPlayBtn = null;
    target.ivConnetVideo = null;
    target.rlBack = null;

    clickRlBack.setOnClickListener(null);
    clickRlBack = null;
  }
}
