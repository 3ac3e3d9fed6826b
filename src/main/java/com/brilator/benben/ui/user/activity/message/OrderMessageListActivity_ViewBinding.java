/*
 * Connects OrderMessageListActivity's annotated fields to the back button, list, refresh layout
 * and empty-state view found by id, and routes back-button clicks to onViewClicked. unbind clears
 * every field it set along with the listener, and can run only once per binding.
 */
package com.brilator.benben.ui.user.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class OrderMessageListActivity_ViewBinding implements Unbinder {
  private OrderMessageListActivity target;

  /**
   * Held only so that unbind can remove the back button's click listener.
   */
  private View imgBackView;

  public OrderMessageListActivity_ViewBinding(OrderMessageListActivity target) {
    // Uses the decor view so the lookup covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderMessageListActivity_ViewBinding(final OrderMessageListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // Each required lookup fails with the quoted field name in its message when the id is missing
    // or the view has another type.
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw instead of touching cleared
    // fields.
    this.target = null;

    target.imgBack = null;
    target.rvContent = null;
    target.srlRefreshe = null;
    target.llytNoData = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
