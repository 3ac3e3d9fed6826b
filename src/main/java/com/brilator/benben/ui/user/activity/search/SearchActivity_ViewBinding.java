/*
 * Binds SearchActivity's annotated fields to views by id and routes clicks on the back area and
 * the delete icon to setClick, then undoes all of it in unbind. The one-argument constructor binds
 * against the activity's window decor view and hands off to the two-argument one.
 */
package com.brilator.benben.ui.user.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View rlSearchBackView;

  private View ivSearchDeleteView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequired call throws if the id is not found in source or the view has the wrong
   * type, naming the field in its message.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search_back, "field 'rl_search_back' and method 'setClick'");
    target.rl_search_back = Utils.castView(view, R.id.rl_search_back, "field 'rl_search_back'", RelativeLayout.class);
    // Kept so unbind can detach the listener from this view.
    rlSearchBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to setClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.rlvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rlv_search_history, "field 'rlvSearchHistory'", RecyclerView.class);
    target.rlvSearchFind = Utils.findRequiredViewAsType(source, R.id.rlv_search_find, "field 'rlvSearchFind'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'setClick'");
    target.ivSearchDelete = Utils.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
    ivSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'tvPopular'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llView = null;
    target.rl_search_back = null;
    target.editSearch = null;
    target.rlvSearchHistory = null;
    target.rlvSearchFind = null;
    target.ivSearchDelete = null;
    target.tvPopular = null;

    // The listeners capture target, so they are cleared to stop the views from keeping the
    // activity reachable.
    rlSearchBackView.setOnClickListener(null);
    rlSearchBackView = null;
    ivSearchDeleteView.setOnClickListener(null);
    ivSearchDeleteView = null;
  }
}
