/*
 * Binds the person-detail screen's widgets to fields on the activity and sends clicks from eight
 * views to the activity's single onViewClicked handler. The constructor finds each view by id
 * under the source view, casts it and stores it on the target. For each clickable view it also
 * keeps a private reference here, so unbind can detach the listener later. unbind is meant to run
 * once after construction: it clears the activity's view fields and every listener, and a second
 * call throws.
 */
package com.brilator.benben.ui.user.activity.persondetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.widget.CircleImageView;

public class PersonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as its "already cleared" flag.
   */
  private PersonDetailActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners; the four layout rows
   * further down have no field on the activity.
   */
  private View backView;

  private View phoneView;

  private View submitView;

  private View codeView;

  private View headerLayoutView;

  private View sexLayoutView;

  private View birthdayLayoutView;

  private View addressLayoutView;

  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    // Searches for ids under the window's decor view, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing. A layout without any of these ids therefore fails at bind time rather than at first
    // use.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.img_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly. Every listener
    // here passes the clicked view to the same method, so onViewClicked must tell the sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header, sex, birthday and address rows are bound only for click handling; no activity
    // field receives them.
    view = Utils.findRequiredView(source, R.id.llyt_header, "method 'onViewClicked'");
    headerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_sex, "method 'onViewClicked'");
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_birthday, "method 'onViewClicked'");
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_address, "method 'onViewClicked'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonDetailActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are cleared, so the activity must not use them after
    // unbinding.
    target.ivBack = null;
    target.ivHeader = null;
    target.edtNickName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvSubmit = null;
    target.edtContent = null;
    target.ivCode = null;

    // Removing each listener drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    headerLayoutView.setOnClickListener(null);
    headerLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
  }
}
