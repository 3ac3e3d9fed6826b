/*
 * Binds the nine annotated fields of MyUserExtensionActivity to views in its layout and sends taps
 * on six ids to its onClick, then reverses this in unbind. Two of the tapped views, withdraw and
 * gain, are also fields and are found once, then cast. The other four are held only in private
 * fields, so their listeners can be removed later. The constructors are marked for the UI thread.
 * unbind works once; after it, the activity's view fields are null.
 */
package com.brilator.benben.ui.user.activity.userextension;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.widget.MyNiceImageView;

public class MyUserExtensionActivity_ViewBinding implements Unbinder {
  private MyUserExtensionActivity target;

  /**
   * Each of the six View fields below exists only so unbind can detach the listener set on it.
   */
  private View tvWithdrawalView;

  private View tvGainView;

  private View ivRightView;

  private View tvBangdingView;

  private View tvTuanduiView;

  private View tvJiluView;

  @UiThread
  public MyUserExtensionActivity_ViewBinding(MyUserExtensionActivity target) {
    // Searching from the decor view covers the activity's whole window, including the title bar
    // that holds iv_right.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserExtensionActivity_ViewBinding(final MyUserExtensionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is missing or the
    // view has a different type.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.nivAvatar = Utils.findRequiredViewAsType(source, R.id.niv_avatar, "field 'nivAvatar'", MyNiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tv_withdrawal is both a field and a click target, so it is looked up once as a View and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onClick'");
    target.tvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    tvWithdrawalView = view;
    // The debouncing listener ignores a tap that follows right on a handled one, so a double tap
    // cannot open the withdraw screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_salesVolume, "field 'tvSalesVolume'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvPromote = Utils.findRequiredViewAsType(source, R.id.tv_promote, "field 'tvPromote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gain, "field 'tvGain' and method 'onClick'");
    target.tvGain = Utils.castView(view, R.id.tv_gain, "field 'tvGain'", TextView.class);
    tvGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_right has no field on the activity, but findRequiredView still makes binding fail if the
    // layout lacks it.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_bangding, tv_tuandui and tv_jilu are click-only; all three reach the same onClick, which
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_bangding, "method 'onClick'");
    tvBangdingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuandui, "method 'onClick'");
    tvTuanduiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jilu, "method 'onClick'");
    tvJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserExtensionActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch views that have already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the layout being torn down.
    target.ivShare = null;
    target.nivAvatar = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvWithdrawal = null;
    target.tvSalesVolume = null;
    target.tvPeople = null;
    target.tvPromote = null;
    target.tvGain = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // activity.
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
    tvGainView.setOnClickListener(null);
    tvGainView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvBangdingView.setOnClickListener(null);
    tvBangdingView = null;
    tvTuanduiView.setOnClickListener(null);
    tvTuanduiView = null;
    tvJiluView.setOnClickListener(null);
    tvJiluView = null;
  }
}
