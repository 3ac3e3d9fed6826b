/*
 * Connects PaymentActivity's fields and clicks to its layout. The constructor looks up each
 * required view in source and stores it on the target. The three pay rows and the pay button also
 * get a click listener that calls onViewClicked, and those views are kept here so unbind can
 * detach them later. unbind reverses all of this once, so the binding and the activity must not be
 * used after that.
 */
package com.brilator.benben.ui.user.activity.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

/**
 * ButterKnife binding for PaymentActivity. It binds the price, countdown and the three pay boxes,
 * and routes the three pay rows and the pay button to onViewClicked.
 */
public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private PaymentActivity target;

  /**
   * Kept only so unbind can remove this row's listener; the same applies to the next three fields.
   */
  private View clickTvBalancepay;

  private View clickTvWechatpay;

  private View clickTvAli;

  private View clickTvPayment;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or has a different type; the
    // text in quotes names the field in that error.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    // A single view serves as both a bound field and a click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_balancepay, "field 'tvBalancepay' and method 'onViewClicked'");
    target.tvBalancepay = Utils.castView(view, R.id.tv_balancepay, "field 'tvBalancepay'", TextView.class);
    clickTvBalancepay = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap calls onViewClicked
    // once. All four click targets share onViewClicked and are told apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechatpay, "field 'tvWechatpay' and method 'onViewClicked'");
    target.tvWechatpay = Utils.castView(view, R.id.tv_wechatpay, "field 'tvWechatpay'", TextView.class);
    clickTvWechatpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
    clickTvAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onViewClicked'");
    target.tvPayment = Utils.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    clickTvPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second call fails at this point instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's view fields means the activity holds no views after unbind.
    target.tvPrice = null;
    target.cbBalance = null;
    target.cbWechat = null;
    target.cbAli = null;
    target.tvPayTime = null;
    target.tvBalancepay = null;
    target.tvWechatpay = null;
    target.tvAli = null;
    target.tvPayment = null;

    // The listeners are removed as well, because each one refers to the target and would keep it
    // alive.
    clickTvBalancepay.setOnClickListener(null);
    clickTvBalancepay = null;
    clickTvWechatpay.setOnClickListener(null);
    clickTvWechatpay = null;
    clickTvAli.setOnClickListener(null);
    clickTvAli = null;
    clickTvPayment.setOnClickListener(null);
    clickTvPayment = null;
  }
}
