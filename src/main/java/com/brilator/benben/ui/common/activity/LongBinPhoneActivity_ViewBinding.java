/*
 * Binds the code button, the complete button and three input fields of LongBinPhoneActivity by id
 * in the given root, and routes clicks on both buttons to onViewClicked. The clickable views are
 * also kept in private fields so unbind can detach their listeners after nulling the activity's
 * fields. unbind throws if it is called a second time.
 */
package com.brilator.benben.ui.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class LongBinPhoneActivity_ViewBinding implements Unbinder {
  private LongBinPhoneActivity target;

  private View tvGetCodeView;

  private View btnCompleteView;

  public LongBinPhoneActivity_ViewBinding(LongBinPhoneActivity target) {
    // Using the decor view as the root means the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LongBinPhoneActivity_ViewBinding(final LongBinPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops clicks in quick succession, so a double tap on the code button
    // reaches getCode once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields take no listener and bind like any other view, failing if the id is missing
    // or the view is not an EditText.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtModifyPassword = Utils.findRequiredViewAsType(source, R.id.edt_modify_password, "field 'edtModifyPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    LongBinPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetCode = null;
    target.btnComplete = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.edtModifyPassword = null;

    // Detaching the listeners removes the last reference the views hold to the activity through
    // the captured target.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
