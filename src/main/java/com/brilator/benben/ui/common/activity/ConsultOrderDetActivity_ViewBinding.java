/*
 * Connects the views of ConsultOrderDetActivity's layout to the activity's fields and wires three
 * bottom buttons to its onClick, then undoes all of it on unbind. The constructor looks up each
 * view by resource id in the given root, failing at once if one is absent, and keeps the three
 * clickable views in its own fields. unbind clears the target, nulls each bound field and detaches
 * the listeners through those kept views. It may run only once per instance.
 */
package com.brilator.benben.ui.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.common.view.RatingBar;
import com.brilator.benben.widget.MyNiceImageView;

public class ConsultOrderDetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; after that it is null, which marks this binding as already
   * cleared.
   */
  private ConsultOrderDetActivity target;

  /**
   * Kept here, apart from target.tvBottomRightBtn, so unbind can still reach the view to remove
   * its listener after the activity field has been nulled.
   */
  private View tvBottomRightBtnView;

  private View tvBottomRightTwoBtnView;

  private View tvBottomLeftBtnView;

  public ConsultOrderDetActivity_ViewBinding(ConsultOrderDetActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's whole window can be
    // found; the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultOrderDetActivity_ViewBinding(final ConsultOrderDetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the root or
    // the view is not of the given class; the quoted text names the field in that message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.tvStatusStr = Utils.findRequiredViewAsType(source, R.id.tv_statusStr, "field 'tvStatusStr'", TextView.class);
    target.tvStatusTips = Utils.findRequiredViewAsType(source, R.id.tv_statusTips, "field 'tvStatusTips'", TextView.class);
    target.tvStatusImg = Utils.findRequiredViewAsType(source, R.id.tv_statusImg, "field 'tvStatusImg'", ImageView.class);
    // Custom view classes bind the same way, and the layout must declare this element as
    // MyNiceImageView or a subclass of it.
    target.nivAvatar = Utils.findRequiredViewAsType(source, R.id.niv_avatar, "field 'nivAvatar'", MyNiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.nivMasterAvatar = Utils.findRequiredViewAsType(source, R.id.niv_master_avatar, "field 'nivMasterAvatar'", MyNiceImageView.class);
    target.tvMasterName = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tvMasterName'", TextView.class);
    target.btnMasterGrade = Utils.findRequiredViewAsType(source, R.id.btn_master_grade, "field 'btnMasterGrade'", Button.class);
    target.rbvMasterStar = Utils.findRequiredViewAsType(source, R.id.rbv_master_star, "field 'rbvMasterStar'", RatingBar.class);
    target.tvMasterScore = Utils.findRequiredViewAsType(source, R.id.tv_master_score, "field 'tvMasterScore'", TextView.class);
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
    target.llMaster = Utils.findRequiredViewAsType(source, R.id.ll_master, "field 'llMaster'", LinearLayout.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'tvOrderMoney'", TextView.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountMoney, "field 'tvDiscountMoney'", TextView.class);
    target.tvPayableMoney = Utils.findRequiredViewAsType(source, R.id.tv_payableMoney, "field 'tvPayableMoney'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    target.llPayMoney = Utils.findRequiredViewAsType(source, R.id.ll_payMoney, "field 'llPayMoney'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_payType, "field 'llPayType'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_payTime, "field 'llPayTime'", LinearLayout.class);
    // Clickable views are first found as plain View and then cast, because the same object is
    // needed both for the activity field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_right_btn, "field 'tvBottomRightBtn' and method 'onClick'");
    target.tvBottomRightBtn = Utils.castView(view, R.id.tv_bottom_right_btn, "field 'tvBottomRightBtn'", TextView.class);
    tvBottomRightBtnView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share target.onClick, which has to tell them apart by the view it
        // receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_right_two_btn, "field 'tvBottomRightTwoBtn' and method 'onClick'");
    target.tvBottomRightTwoBtn = Utils.castView(view, R.id.tv_bottom_right_two_btn, "field 'tvBottomRightTwoBtn'", TextView.class);
    tvBottomRightTwoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_left_btn, "field 'tvBottomLeftBtn' and method 'onClick'");
    target.tvBottomLeftBtn = Utils.castView(view, R.id.tv_bottom_left_btn, "field 'tvBottomLeftBtn'", TextView.class);
    tvBottomLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMasterContent = Utils.findRequiredViewAsType(source, R.id.tv_master_content, "field 'tvMasterContent'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // llBottom is requested as a RelativeLayout, so the layout element must be one, or a subclass,
    // or binding fails here.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConsultOrderDetActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be collected
    // even while the activity object itself is still held.
    target.imgBack = null;
    target.centerTitle = null;
    target.tvStatusStr = null;
    target.tvStatusTips = null;
    target.tvStatusImg = null;
    target.nivAvatar = null;
    target.tvName = null;
    target.llUser = null;
    target.nivMasterAvatar = null;
    target.tvMasterName = null;
    target.btnMasterGrade = null;
    target.rbvMasterStar = null;
    target.tvMasterScore = null;
    target.rlvType = null;
    target.llMaster = null;
    target.tvProjectName = null;
    target.tvOrderMoney = null;
    target.tvDiscountMoney = null;
    target.tvPayableMoney = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.tvPayMoney = null;
    target.llPayMoney = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvBottomRightBtn = null;
    target.tvBottomRightTwoBtn = null;
    target.tvBottomLeftBtn = null;
    target.tvMasterContent = null;
    target.rlRoot = null;
    target.llBottom = null;

    // The anonymous listeners capture target, so removing them keeps a view that outlives this
    // binding from still reaching the activity.
    tvBottomRightBtnView.setOnClickListener(null);
    tvBottomRightBtnView = null;
    tvBottomRightTwoBtnView.setOnClickListener(null);
    tvBottomRightTwoBtnView = null;
    tvBottomLeftBtnView.setOnClickListener(null);
    tvBottomLeftBtnView = null;
  }
}
