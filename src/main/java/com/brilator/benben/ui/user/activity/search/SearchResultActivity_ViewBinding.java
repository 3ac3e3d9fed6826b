/*
 * Binds the activity's view fields and click handlers to views in its layout, and clears them on
 * unbind. Each required lookup fails if the id is missing or the view has the wrong type. The back
 * and cancel views both forward clicks to setClick. unbind nulls the fields and removes the
 * listeners, and it may run only once.
 */
package com.brilator.benben.ui.user.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View rlSearchBackView;

  private View tvSearchCancelView;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    // The back view is both a field and a click source; it is kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_search_back, "field 'rlSearchBack' and method 'setClick'");
    target.rlSearchBack = Utils.castView(view, R.id.rl_search_back, "field 'rlSearchBack'", RelativeLayout.class);
    rlSearchBackView = view;
    // The debouncing listener ignores a click that comes too soon after another one before
    // forwarding to setClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'setClick'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    tvSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llView = null;
    target.rlSearchBack = null;
    target.tvSearchCancel = null;
    target.editSearch = null;
    target.llytNoData = null;
    target.rlvList = null;
    target.srlRefreshe = null;

    // Removing the listeners stops the views from holding on to the activity through them.
    rlSearchBackView.setOnClickListener(null);
    rlSearchBackView = null;
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
  }
}
