/*
 * Connects AddAddressActivity's view fields to views found by id under a source view. Clicks on
 * the back button, area row and submit button go to the activity's onViewClicked. ButterKnife.bind
 * locates this class by the target's class name plus "_ViewBinding", and unbind() undoes every
 * reference the constructor set up.
 */
package com.brilator.benben.ui.user.activity.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.ui.user.activity.address.view.LabelLayoutView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here marks the bindings as already released.
   */
  private AddAddressActivity target;

  /**
   * These are the views that carry click listeners, kept so unbind() can remove those listeners.
   */
  private View imgBackView;
  private View llAddressView;
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the source, so ids are searched across the whole activity
   * layout.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a click that arrives right after another, so one tap on
    // back, the area row or submit runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both looks up and casts the view, and fails if the view has another
    // type.
    target.llvType = Utils.findRequiredViewAsType(source, R.id.llv_type, "field 'llvType'", LabelLayoutView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'edtAddressDetail'", EditText.class);
    target.swView = Utils.findRequiredViewAsType(source, R.id.sw_view, "field 'swView'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two gender buttons are bound only as fields. Their selection is handled by the
    // RadioGroup listener in the activity.
    target.rbtMan = Utils.findRequiredViewAsType(source, R.id.rb_audio1, "field 'rbtMan'", RadioButton.class);
    target.rbtWoman = Utils.findRequiredViewAsType(source, R.id.rb_audio2, "field 'rbtWoman'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind() throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llvType = null;
    target.edtName = null;
    target.rgGender = null;
    target.edtPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.edtAddressDetail = null;
    target.swView = null;
    target.tvSubmit = null;
    target.rbtMan = null;
    target.rbtWoman = null;

    // Removing the listeners stops these views from holding the anonymous classes that reference
    // the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
