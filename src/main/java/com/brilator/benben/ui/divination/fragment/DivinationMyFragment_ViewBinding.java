/*
 * Connects the views of one inflated layout to a fragment's fields and click handler. The
 * constructor looks up five views into the fragment's fields. It also gives nine views a debounced
 * listener that forwards to target.onClick, and keeps its own reference to each of those views.
 * unbind undoes both steps and may run only once per binding.
 */
package com.brilator.benben.ui.divination.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.widget.CircleImageView;

public class DivinationMyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null afterwards marks the binding as
   * cleared.
   */
  private DivinationMyFragment target;

  /**
   * Each xxxView field keeps a view that got a listener so unbind can detach it; apart from
   * ivAppSetting, these click targets are not written to the fragment.
   */
  private View ivAppSettingView;

  private View llBalanceView;

  private View llFansView;

  private View tvJingpaiView;

  private View tvLuboView;

  private View tvYaoqingView;

  private View tvServiceView;

  private View tvSwitchView;

  private View llPersonView;

  public DivinationMyFragment_ViewBinding(final DivinationMyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view has another type, so a layout change fails here instead of leaving a
    // null field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_balance_num, "field 'tvBalanceNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    // The view is looked up once and used twice: cast into ivAppSetting and given the click
    // listener; the quoted text only feeds the error message.
    view = Utils.findRequiredView(source, R.id.iv_app_setting, "field 'ivAppSetting' and method 'onClick'");
    target.ivAppSetting = Utils.castView(view, R.id.iv_app_setting, "field 'ivAppSetting'", ImageView.class);
    ivAppSettingView = view;
    // DebouncingOnClickListener passes a click to doClick only when no earlier click is still
    // pending, so a double tap reaches onClick once; the tapped view is passed on, so onClick can
    // tell which one was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onClick'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jingpai, "method 'onClick'");
    tvJingpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lubo, "method 'onClick'");
    tvLuboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "method 'onClick'");
    tvYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onClick'");
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person, "method 'onClick'");
    llPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DivinationMyFragment target = this.target;
    // A second unbind throws rather than running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvBalanceNum = null;
    target.tvFansNum = null;
    target.ivAppSetting = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // fragment reachable.
    ivAppSettingView.setOnClickListener(null);
    ivAppSettingView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    tvJingpaiView.setOnClickListener(null);
    tvJingpaiView = null;
    tvLuboView.setOnClickListener(null);
    tvLuboView = null;
    tvYaoqingView.setOnClickListener(null);
    tvYaoqingView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    llPersonView.setOnClickListener(null);
    llPersonView = null;
  }
}
