/*
 * Binds DivinationHomeFragment's annotated fields to views in the inflated layout, and routes
 * clicks on the four summary rows and the "more" text to the fragment's onClick. The constructor
 * does all the lookups at once, and unbind reverses them. The binder keeps the fragment and each
 * clickable view so that it can later clear the fields and detach the listeners.
 */
package com.brilator.benben.ui.divination.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class DivinationHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already released.
   */
  private DivinationHomeFragment target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener, even after the
   * fragment's own fields have been nulled.
   */
  private View viewLlOrderPrice;

  private View viewLlOrderNum;

  private View viewLlPeople;

  private View viewLlMoney;

  private View viewTvMore;

  public DivinationHomeFragment_ViewBinding(final DivinationHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the layout or the view has the wrong type, so any layout change must keep every bound
    // id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    // Clickable views are found first as plain Views so the same reference can be stored, cast for
    // the field and given a listener; the description names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.ll_order_price, "field 'llOrderPrice' and method 'onClick'");
    target.llOrderPrice = Utils.castView(view, R.id.ll_order_price, "field 'llOrderPrice'", LinearLayout.class);
    viewLlOrderPrice = view;
    // The DebouncingOnClickListener filters rapid repeat clicks before forwarding to
    // target.onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_num, "field 'llOrderNum' and method 'onClick'");
    target.llOrderNum = Utils.castView(view, R.id.ll_order_num, "field 'llOrderNum'", LinearLayout.class);
    viewLlOrderNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_people, "field 'llPeople' and method 'onClick'");
    target.llPeople = Utils.castView(view, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
    viewLlPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onClick'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    viewLlMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llTop and ivOrder are only bound to fields and get no listener, so unbind needs no stored
    // view for them.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind is allowed once: a second call finds target null and throws. The field is cleared
    // before the views are released.
    DivinationHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops them from referencing views after the view hierarchy is
    // destroyed.
    target.tvTitle = null;
    target.tvOrderNum = null;
    target.tvOrderPrice = null;
    target.llOrderPrice = null;
    target.llOrderNum = null;
    target.tvPeopleNum = null;
    target.llPeople = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.llTop = null;
    target.ivOrder = null;
    target.tvMore = null;

    // Each anonymous listener captures the fragment, so removing them breaks the link from the
    // views back to it.
    viewLlOrderPrice.setOnClickListener(null);
    viewLlOrderPrice = null;
    viewLlOrderNum.setOnClickListener(null);
    viewLlOrderNum = null;
    viewLlPeople.setOnClickListener(null);
    viewLlPeople = null;
    viewLlMoney.setOnClickListener(null);
    viewLlMoney = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}
