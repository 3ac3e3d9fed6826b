/*
 * Connects AdvisoryActivity's annotated fields and its rl_back click handler to views found under
 * a root view, and undoes that in unbind. The one-argument constructor uses the window's decor
 * view as that root. Both constructors fill the fields at once, so the activity's layout must
 * already be set. unbind clears every field and the click listener, and it may run only once.
 */
package com.brilator.benben.ui.user.activity.advisory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.brilator.benben.R;

public class AdvisoryActivity_ViewBinding implements Unbinder {
  private AdvisoryActivity target;

  private View rlBackView;

  public AdvisoryActivity_ViewBinding(AdvisoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvisoryActivity_ViewBinding(final AdvisoryActivity target, View source) {
    this.target = target;

    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.lv_tablayout, "field 'tabLayout'", RecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    // The view is kept in rlBackView so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'setClick'");
    rlBackView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before forwarding to setClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdvisoryActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_title = null;
    target.iv_share = null;
    target.iv_msg = null;
    target.tabLayout = null;
    target.rv_right = null;
    target.banner = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
