/*
 * Binds the withdrawal screen's views into the activity's fields and routes taps on five of them
 * to its setClick method; unbind reverses both. Each clickable view is also kept in its own field
 * here so its listener can be removed later. The amount field and the radio group are bound
 * without listeners.
 */
package com.brilator.benben.ui.user.activity.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View imgBackView;

  private View rightTitleView;

  private View tvAllView;

  private View tvReatView;

  private View tvWithdrawView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches from the decor view, so the activity's content view must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, and each cast throws if the
    // view is not of the declared type. The description string names the field and method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'setClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debounced listener ignores a tap until the main thread runs the reset posted by the
    // previous tap. This filters near-simultaneous double taps before they reach setClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'setClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'setClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reat, "field 'tvReat' and method 'setClick'");
    target.tvReat = Utils.castView(view, R.id.tv_reat, "field 'tvReat'", TextView.class);
    tvReatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'setClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Unbinding twice throws instead of acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so activity code must not touch them
    // after unbind.
    target.imgBack = null;
    target.rightTitle = null;
    target.edtMoney = null;
    target.tvAll = null;
    target.tvReat = null;
    target.rgPay = null;
    target.tvWithdraw = null;

    // Removing each listener drops the view's reference back to the activity through the anonymous
    // listener.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvReatView.setOnClickListener(null);
    tvReatView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
