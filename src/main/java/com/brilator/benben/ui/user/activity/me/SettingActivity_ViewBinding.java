/*
 * Connects SettingActivity to its layout. The constructor finds each required view by id under the
 * source view and fills the activity's five annotated fields. It attaches a
 * DebouncingOnClickListener that forwards to onViewClicked on all thirteen ids in the activity's
 * click list. Three views, clear cache, version update and service price, are both fields and
 * click targets. Ten views are click targets only and are kept just in this object. unbind clears
 * the fields, then removes each listener, and throws IllegalStateException if it is called a
 * second time.
 */
package com.brilator.benben.ui.user.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of these thirteen references exists only so unbind can remove its view's click listener.
   */
  private View tvClearCacheView;
  private View tvVersionUpdateView;
  private View sctvChangeServicePriceView;
  private View cstvChangePasswordView;
  private View sctvChangeBindingMobileView;
  private View sctvFeedbackView;
  private View sctvAboutUsView;
  private View sctvPrivacyAgreementView;
  private View tvUserAgreementView;
  private View btOutLoginView;
  private View cstvChangePayPasswordView;
  private View tvEquipmentView;
  private View tvCancelAccountView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The search root is the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The title is bound as a field only and gets no listener.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // findRequiredView throws if the id is absent from the layout. The description string names
    // both the field and the method, because this view needs both.
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache' and method 'onViewClicked'");
    target.tvClearCache = Utils.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    tvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_update, "field 'tvVersionUpdate' and method 'onViewClicked'");
    target.tvVersionUpdate = Utils.castView(view, R.id.tv_version_update, "field 'tvVersionUpdate'", TextView.class);
    tvVersionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sctv_change_service_price, "field 'sctvChangeServicePrice' and method 'onViewClicked'");
    target.sctvChangeServicePrice = Utils.castView(view, R.id.sctv_change_service_price, "field 'sctvChangeServicePrice'", TextView.class);
    sctvChangeServicePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The service-price container is only a field, used for its visibility. The text view inside
    // it is the click target.
    target.llChangeServicePrice = Utils.findRequiredViewAsType(source, R.id.ll_change_service_price, "field 'llChangeServicePrice'", LinearLayout.class);
    // Click-only views are not written to the activity. Their description names only
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.cstv_change_password, "method 'onViewClicked'");
    cstvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sctv_change_binding_mobile, "method 'onViewClicked'");
    sctvChangeBindingMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sctv_feedback, "method 'onViewClicked'");
    sctvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sctv_about_us, "method 'onViewClicked'");
    sctvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sctv_privacy_agreement, "method 'onViewClicked'");
    sctvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_out_login, "method 'onViewClicked'");
    btOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay-password row follows the same forwarding, and onViewClicked then starts the
    // presenter's password check.
    view = Utils.findRequiredView(source, R.id.cstv_change_pay_password, "method 'onViewClicked'");
    cstvChangePayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equipment, "method 'onViewClicked'");
    tvEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_account, "method 'onViewClicked'");
    tvCancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the five fields the activity declares with BindView.
    target.centerTitle = null;
    target.tvClearCache = null;
    target.tvVersionUpdate = null;
    target.sctvChangeServicePrice = null;
    target.llChangeServicePrice = null;

    // Detaches the listeners through the saved views, because the activity no longer holds most of
    // these views. Each view is then dropped so this object keeps no reference to the layout.
    tvClearCacheView.setOnClickListener(null);
    tvClearCacheView = null;
    tvVersionUpdateView.setOnClickListener(null);
    tvVersionUpdateView = null;
    sctvChangeServicePriceView.setOnClickListener(null);
    sctvChangeServicePriceView = null;
    cstvChangePasswordView.setOnClickListener(null);
    cstvChangePasswordView = null;
    sctvChangeBindingMobileView.setOnClickListener(null);
    sctvChangeBindingMobileView = null;
    sctvFeedbackView.setOnClickListener(null);
    sctvFeedbackView = null;
    sctvAboutUsView.setOnClickListener(null);
    sctvAboutUsView = null;
    sctvPrivacyAgreementView.setOnClickListener(null);
    sctvPrivacyAgreementView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    btOutLoginView.setOnClickListener(null);
    btOutLoginView = null;
    cstvChangePayPasswordView.setOnClickListener(null);
    cstvChangePayPasswordView = null;
    tvEquipmentView.setOnClickListener(null);
    tvEquipmentView = null;
    tvCancelAccountView.setOnClickListener(null);
    tvCancelAccountView = null;
  }
}
