/*
 * Binds the activity's back image, empty-state layout, list and refresh layout by id, and sends
 * back-image clicks to setClick through a debouncing listener; unbind reverses this and may run
 * only once.
 */
package com.brilator.benben.ui.user.activity.attention;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  private View view7f09025a;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAttentionActivity_ViewBinding(final MyAttentionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'setClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so unbind can detach the click listener.
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAttentionActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llytNoData = null;
    target.rlvList = null;
    target.srlRefreshe = null;

    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
  }
}
