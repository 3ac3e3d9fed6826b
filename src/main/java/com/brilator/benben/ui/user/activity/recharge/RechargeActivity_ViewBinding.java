/*
 * Connects RechargeActivity's annotated fields to views in the layout and sends clicks on the back
 * icon and the recharge text to setClick. The one-argument constructor searches the window's decor
 * view. unbind nulls every field and detaches both click listeners. It works once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.brilator.benben.ui.user.activity.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * These views are kept so that unbind can detach their click listeners.
   */
  private View viewImgBack;

  private View viewTvErcharge;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and this description goes into
    // the error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'setClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling setClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_ercharge, "field 'tvErcharge' and method 'setClick'");
    target.tvErcharge = Utils.castView(view, R.id.tv_ercharge, "field 'tvErcharge'", TextView.class);
    viewTvErcharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.imgBack = null;
    target.edtMoney = null;
    target.rgPay = null;
    target.tvErcharge = null;
    target.rlvList = null;
    target.rbWechat = null;
    target.rbAli = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvErcharge.setOnClickListener(null);
    viewTvErcharge = null;
  }
}
