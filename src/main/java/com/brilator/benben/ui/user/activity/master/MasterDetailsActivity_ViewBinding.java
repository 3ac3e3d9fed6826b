/*
 * Finds the views of a master details screen under a root view, stores them in
 * MasterDetailsActivity's fields, and attaches debounced click listeners to six of them, all
 * calling the activity's setClick. The constructor does all lookups and listener setup in one
 * pass. unbind reverses that: it nulls every view field and removes each listener through the
 * click* fields. Every required lookup throws if its id is missing from the layout or the found
 * view has the wrong type. unbind works once; a second call throws.
 */
package com.brilator.benben.ui.user.activity.master;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brilator.benben.R;
import com.brilator.benben.common.view.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MasterDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value here is what marks the
   * bindings as already released.
   */
  private MasterDetailsActivity target;

  /**
   * Each click* field keeps the exact view that got a listener, so unbind can still detach it
   * after the matching target field has been nulled or when no target field exists.
   */
  private View clickIvRight;

  private View clickTvAttention;

  private View clickTvBuy;

  private View clickIvConnetHead;

  private View clickIvPlayBtn;

  private View clickLlAttention;

  /**
   * Uses the activity's window decor view as the search root, so the content layout must already
   * be set when this is constructed, or the required lookups fail.
   */
  public MasterDetailsActivity_ViewBinding(MasterDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings are used only in the exception messages thrown when a lookup or cast
   * fails; they name the field and, for clickable views, the click method.
   */
  public MasterDetailsActivity_ViewBinding(final MasterDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // Found as a plain View first so the same instance is both cast into the field and registered
    // for clicks.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'setClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    clickIvRight = view;
    // The anonymous listener captures target, so the view holds a reference back to the activity
    // until unbind clears it. DebouncingOnClickListener drops further debounced clicks until the
    // main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six sources call the same setClick with the clicked view, so telling them apart is
        // left to setClick.
        target.setClick(p0);
      }
    });
    target.civMasterAvata = Utils.findRequiredViewAsType(source, R.id.civ_master_avata, "field 'civMasterAvata'", CircleImageView.class);
    target.tvMasterName = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tvMasterName'", TextView.class);
    target.tvMasterGrade = Utils.findRequiredViewAsType(source, R.id.tv_master_grade, "field 'tvMasterGrade'", TextView.class);
    target.rbvMasterStar = Utils.findRequiredViewAsType(source, R.id.rbv_master_star, "field 'rbvMasterStar'", RatingBar.class);
    // Bound as a TextView despite the rbv prefix; the layout must give this id a TextView (or
    // subclass) or the cast throws.
    target.rbvMasterScore = Utils.findRequiredViewAsType(source, R.id.rbv_master_score, "field 'rbvMasterScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_time_date, "field 'tvTimeDate'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvFensiNum = Utils.findRequiredViewAsType(source, R.id.tv_fensi_num, "field 'tvFensiNum'", TextView.class);
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
    target.tvConnet = Utils.findRequiredViewAsType(source, R.id.tv_connet, "field 'tvConnet'", TextView.class);
    target.rlvService = Utils.findRequiredViewAsType(source, R.id.rlv_service, "field 'rlvService'", RecyclerView.class);
    target.rlvAssess = Utils.findRequiredViewAsType(source, R.id.rlv_assess, "field 'rlvAssess'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'setClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    clickTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'setClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    clickTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.ivServiceView = Utils.findRequiredViewAsType(source, R.id.iv_service_view, "field 'ivServiceView'", ImageView.class);
    target.ivEvaluationView = Utils.findRequiredViewAsType(source, R.id.iv_evaluation_view, "field 'ivEvaluationView'", ImageView.class);
    target.llTypeView = Utils.findRequiredViewAsType(source, R.id.ll_type_view, "field 'llTypeView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_connet_head, "field 'ivConnetHead' and method 'setClick'");
    target.ivConnetHead = Utils.castView(view, R.id.iv_connet_head, "field 'ivConnetHead'", RoundedImageView.class);
    clickIvConnetHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.clConnetVideo = Utils.findRequiredViewAsType(source, R.id.cl_connet_video, "field 'clConnetVideo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play_btn, "field 'ivPlayBtn' and method 'setClick'");
    target.ivPlayBtn = Utils.castView(view, R.id.iv_play_btn, "field 'ivPlayBtn'", ImageView.class);
    clickIvPlayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // ll_attention gets only a click handler and no field on the activity, so unbind just removes
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'setClick'");
    clickLlAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is reset.
    MasterDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the old layout from staying reachable through the
    // activity after unbinding.
    target.ivShare = null;
    target.ivRight = null;
    target.civMasterAvata = null;
    target.tvMasterName = null;
    target.tvMasterGrade = null;
    target.rbvMasterStar = null;
    target.rbvMasterScore = null;
    target.tvTime = null;
    target.tvTimeDate = null;
    target.tvOrderNum = null;
    target.tvFensiNum = null;
    target.rlvType = null;
    target.tvConnet = null;
    target.rlvService = null;
    target.rlvAssess = null;
    target.tvAttention = null;
    target.tvBuy = null;
    target.ivServiceView = null;
    target.ivEvaluationView = null;
    target.llTypeView = null;
    target.ivConnetHead = null;
    target.clConnetVideo = null;
    target.ivPlayBtn = null;

    // Removing the listeners breaks the view-to-activity references held by the anonymous
    // listeners; this relies on the click* fields, since the target fields are already null.
    clickIvRight.setOnClickListener(null);
    clickIvRight = null;
    clickTvAttention.setOnClickListener(null);
    clickTvAttention = null;
    clickTvBuy.setOnClickListener(null);
    clickTvBuy = null;
    clickIvConnetHead.setOnClickListener(null);
    clickIvConnetHead = null;
    clickIvPlayBtn.setOnClickListener(null);
    clickIvPlayBtn = null;
    clickLlAttention.setOnClickListener(null);
    clickLlAttention = null;
  }
}
