/*
 * Binds a MyBiddingActivity's list and refresh layout fields from a view tree and sends clicks on
 * the right-title view to the activity's onClick. The constructor does the binding and unbind
 * reverses it; unbind can run only once, since a second call throws.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class MyBiddingActivity_ViewBinding implements Unbinder {
  private MyBiddingActivity target;

  private View rightTitleView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups throw.
   */
  public MyBiddingActivity_ViewBinding(MyBiddingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBiddingActivity_ViewBinding(final MyBiddingActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    View view;
    // Kept in a field only so unbind can later detach this listener.
    view = Utils.findRequiredView(source, R.id.right_title, "method 'onClick'");
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBiddingActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefreshe = null;

    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
