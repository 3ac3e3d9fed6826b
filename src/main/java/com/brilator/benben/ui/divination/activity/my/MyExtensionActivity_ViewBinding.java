/*
 * Looks up MyExtensionActivity's seven view fields in a view tree and attaches click listeners to
 * five views, all forwarding to the activity's onClick. Each clickable view is kept in a field of
 * this class so that unbind can remove its listener. The withdrawal view is both a field and a
 * click target, so it is found once and then cast. The constructor performs all binding; unbind
 * nulls every field and listener and may run only once.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.widget.MyNiceImageView;

public class MyExtensionActivity_ViewBinding implements Unbinder {
  private MyExtensionActivity target;

  private View tvWithdrawalView;

  private View ivRightView;

  private View tvBangdingView;

  private View tvTuanduiView;

  private View tvJiluView;

  /**
   * Binds against the window's decor view, so the content view must be set first.
   */
  public MyExtensionActivity_ViewBinding(MyExtensionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; each forwards the clicked view, and
   * onClick tells the buttons apart by its id.
   */
  public MyExtensionActivity_ViewBinding(final MyExtensionActivity target, View source) {
    this.target = target;

    View view;
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.nivAvatar = Utils.findRequiredViewAsType(source, R.id.niv_avatar, "field 'nivAvatar'", MyNiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onClick'");
    // castView throws if the view found is not a TextView.
    target.tvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    tvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_salesVolume, "field 'tvSalesVolume'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    // iv_right has no field in the activity; it is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bangding, "method 'onClick'");
    tvBangdingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuandui, "method 'onClick'");
    tvTuanduiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jilu, "method 'onClick'");
    tvJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyExtensionActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.nivAvatar = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvWithdrawal = null;
    target.tvSalesVolume = null;
    target.tvPeople = null;

    // Each listener holds the activity through its captured target, so clearing the listeners
    // removes that reference from the views.
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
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
