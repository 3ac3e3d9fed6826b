/*
 * Connects BiddingDetActivity's annotated fields to views found under a root view, which is the
 * window's decor view when the one-argument constructor is used. It also routes clicks on the play
 * button and the right title icon to the activity's onClick through debouncing listeners. unbind
 * clears the fields and detaches both listeners, and may succeed only once.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.brilator.benben.R;

public class BiddingDetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private BiddingDetActivity target;

  /**
   * Views with attached click listeners are kept so that unbind can remove those listeners.
   */
  private View ivRightView;

  private View playBtnView;

  public BiddingDetActivity_ViewBinding(BiddingDetActivity target) {
    // The decor view is used as the root so the search covers the whole window, including views
    // outside this layout's content.
    this(target, target.getWindow().getDecorView());
  }

  public BiddingDetActivity_ViewBinding(final BiddingDetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_priceTitle, "field 'tvPriceTitle'", TextView.class);
    target.tvPriceSymbol = Utils.findRequiredViewAsType(source, R.id.tv_priceSymbol, "field 'tvPriceSymbol'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.super_video, "field 'mSuperPlayerView'", SuperPlayerView.class);
    // iv_play_btn is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_play_btn, "field 'ivPlayBtn' and method 'onClick'");
    target.ivPlayBtn = Utils.castView(view, R.id.iv_play_btn, "field 'ivPlayBtn'", ImageView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_right only gets a click listener; no field in the activity holds it.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BiddingDetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated unbind fails at the guard
    // instead of touching a half-cleared activity.
    this.target = null;

    target.tvTitle = null;
    target.tvPriceTitle = null;
    target.tvPriceSymbol = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.ivCover = null;
    target.llytTitle = null;
    target.mSuperPlayerView = null;
    target.ivPlayBtn = null;

    playBtnView.setOnClickListener(null);
    playBtnView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
