/*
 * Connects ForgetPasswordActivity's annotated fields to views in a layout and routes clicks on the
 * code and submit buttons to its onViewClicked. The constructor looks up each view by id and keeps
 * the two clicked views in fields so unbind can later detach their listeners. unbind nulls every
 * bound field on the activity and may be called only once.
 */
package com.brilator.benben.ui.common.activity.findpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131297719;

  private View view2131297720;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // With no source view given, the activity window's decor view is searched, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Utils throws, naming the quoted field, if a required view is missing from the layout or has
    // the wrong type.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.edtForgetPasswordPhone = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_phone, "field 'edtForgetPasswordPhone'", EditText.class);
    // The untyped lookup is used because the same view object is also needed for the listener and
    // is stored in a field; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_forget_password_code, "field 'tvForgetPasswordCode' and method 'onViewClicked'");
    target.tvForgetPasswordCode = Utils.castView(view, R.id.tv_forget_password_code, "field 'tvForgetPasswordCode'", TextView.class);
    view2131297719 = view;
    // DebouncingOnClickListener ignores clicks that come in too quickly after one another, so a
    // double tap sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtForgetPasswordCode = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_code, "field 'edtForgetPasswordCode'", EditText.class);
    target.edtForgetPasswordPassword = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_password, "field 'edtForgetPasswordPassword'", EditText.class);
    target.edtForgetPasswordConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_confirm_pwd, "field 'edtForgetPasswordConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password_submit, "field 'tvForgetPasswordSubmit' and method 'onViewClicked'");
    target.tvForgetPasswordSubmit = Utils.castView(view, R.id.tv_forget_password_submit, "field 'tvForgetPasswordSubmit'", TextView.class);
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // target is nulled just below, so a second call fails here instead of clearing an activity
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.llytTitle = null;
    target.edtForgetPasswordPhone = null;
    target.tvForgetPasswordCode = null;
    target.edtForgetPasswordCode = null;
    target.edtForgetPasswordPassword = null;
    target.edtForgetPasswordConfirmPassword = null;
    target.tvForgetPasswordSubmit = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous listeners.
    view2131297719.setOnClickListener(null);
    view2131297719 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
  }
}
