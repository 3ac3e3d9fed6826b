/*
 * Connects LoginActivity's annotated fields to the views of its layout and routes clicks on seven
 * views, the code, mode toggle, login, register, forgot-password, WeChat and call views, to the
 * activity's single onViewClicked, which tells them apart by id. Each clicked view is also kept in
 * its own field so unbind can remove its listener. unbind nulls every bound field and stored view,
 * and a second call throws.
 */
package com.brilator.benben.ui.common.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131297669;

  private View view2131297843;

  private View view2131297755;

  private View view2131297850;

  private View view2131297718;

  private View view2131296952;

  private View view2131297660;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source view given, the activity window's decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are fetched and type-checked in one step; Utils throws with
    // the quoted field name if a view is missing or of another type.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // Clickable views are found untyped first because the same object serves the stored field and
    // the listener, then castView checks the type.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131297669 = view;
    // Every listener forwards to the same onViewClicked; DebouncingOnClickListener ignores repeat
    // clicks arriving too quickly, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.rlytCode = Utils.findRequiredViewAsType(source, R.id.rlyt_code, "field 'rlytCode'", RelativeLayout.class);
    target.ivWatch = Utils.findRequiredViewAsType(source, R.id.iv_watch, "field 'ivWatch'", ImageView.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.rlytPwd = Utils.findRequiredViewAsType(source, R.id.rlyt_pwd, "field 'rlytPwd'", RelativeLayout.class);
    // The mode toggle shares the handler; its text is what onViewClicked reads to decide between
    // password and code login.
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'tvPwdLogin' and method 'onViewClicked'");
    target.tvPwdLogin = Utils.castView(view, R.id.tv_pwd_login, "field 'tvPwdLogin'", TextView.class);
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_account, "field 'tvRegisterAccount' and method 'onViewClicked'");
    target.tvRegisterAccount = Utils.castView(view, R.id.tv_register_account, "field 'tvRegisterAccount'", TextView.class);
    view2131297850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131297718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat image is bound the same way as the text views; only its type differs.
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The call view is bound even though the activity may later hide it; a hidden view simply
    // receives no clicks.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    view2131297660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails at this check
    // instead of touching an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.tvCode = null;
    target.edtCode = null;
    target.rlytCode = null;
    target.ivWatch = null;
    target.edtPwd = null;
    target.rlytPwd = null;
    target.tvPwdLogin = null;
    target.tvLogin = null;
    target.tvRegisterAccount = null;
    target.tvForgetPassword = null;
    target.ivWx = null;
    target.tvCall = null;

    // Removing each listener breaks the link from the views back to the activity held by the
    // anonymous listeners, which would otherwise last as long as the views do.
    view2131297669.setOnClickListener(null);
    view2131297669 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131297850.setOnClickListener(null);
    view2131297850 = null;
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131297660.setOnClickListener(null);
    view2131297660 = null;
  }
}
