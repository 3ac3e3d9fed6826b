/*
 * Connects BiddingPriceActivity's price text to its view and routes clicks on the add, reduce and
 * offer views to the activity's onClick through debouncing listeners. unbind nulls the field and
 * detaches all three listeners, and may succeed only once.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class BiddingPriceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second call then throws at the guard.
   */
  private BiddingPriceActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners; none of them
   * becomes an activity field.
   */
  private View tvPriceAddView;

  private View tvPriceReduceView;

  private View tvOfferView;

  public BiddingPriceActivity_ViewBinding(BiddingPriceActivity target) {
    // The window's decor view is the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BiddingPriceActivity_ViewBinding(final BiddingPriceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_price is missing from the layout or is not a TextView.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // All three buttons share onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_price_add, "method 'onClick'");
    tvPriceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_reduce, "method 'onClick'");
    tvPriceReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offer, "method 'onClick'");
    tvOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BiddingPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeated unbind stops at the guard.
    this.target = null;

    target.tvPrice = null;

    tvPriceAddView.setOnClickListener(null);
    tvPriceAddView = null;
    tvPriceReduceView.setOnClickListener(null);
    tvPriceReduceView = null;
    tvOfferView.setOnClickListener(null);
    tvOfferView = null;
  }
}
