/*
 * Connects ConsultOrderActivity to its layout: each annotated field is assigned the view with the
 * matching id, and the delete icon's click is routed to setClick. unbind undoes this by nulling
 * the fields and removing the click listener, and can run only once per binding.
 */
package com.brilator.benben.ui.divination.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class ConsultOrderActivity_ViewBinding implements Unbinder {
  private ConsultOrderActivity target;

  private View ivDeleteView;

  public ConsultOrderActivity_ViewBinding(ConsultOrderActivity target) {
    // With no root given, the window's decor view is the root that every id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultOrderActivity_ViewBinding(final ConsultOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once with an error naming the field if the id is missing or
    // the view has another type.
    target.rlvTip = Utils.findRequiredViewAsType(source, R.id.rlv_tip, "field 'rlvTip'", RecyclerView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'setClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // The delete view is kept so that unbind can detach its click listener.
    ivDeleteView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled,
    // so a fast double tap calls setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ConsultOrderActivity target = this.target;
    // Nulling target below makes a second unbind fail here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTip = null;
    target.vpContent = null;
    target.editSearch = null;
    target.ivDelete = null;
    target.llSearch = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
