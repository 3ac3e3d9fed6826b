/*
 * Wires views of an inflated layout into fields of MyRecordVideoActivity and hooks three click
 * targets to its onClick. It keeps each clicked view so unbind can detach the listener again.
 * Construction looks up every view by id and throws if a required one is missing. unbind clears
 * the activity's fields and the listeners, and throws if called a second time.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

/**
 * ButterKnife binding for MyRecordVideoActivity. It binds the list, the select-all icon, the
 * refresh layout and the bottom bar, and routes select-all, the title's right text and delete to
 * onClick.
 */
public class MyRecordVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind sees null and throws.
   */
  private MyRecordVideoActivity target;

  /**
   * Views that carry listeners, kept only so unbind can remove them.
   */
  private View clickIvCheckAll;

  private View clickRightTitle;

  private View clickTvDelete;

  public MyRecordVideoActivity_ViewBinding(MyRecordVideoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyRecordVideoActivity_ViewBinding(final MyRecordVideoActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // iv_check_all is both a field and a click target, so it is looked up once as a View and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll' and method 'onClick'");
    target.ivCheckAll = Utils.castView(view, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    clickIvCheckAll = view;
    // All three click targets share target.onClick, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // right_title and tv_delete are click targets only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.right_title, "method 'onClick'");
    clickRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    clickTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRecordVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.ivCheckAll = null;
    target.srlRefreshe = null;
    target.rlBottom = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    clickIvCheckAll.setOnClickListener(null);
    clickIvCheckAll = null;
    clickRightTitle.setOnClickListener(null);
    clickRightTitle = null;
    clickTvDelete.setOnClickListener(null);
    clickTvDelete = null;
  }
}
