/*
 * Wires the views of the RecordVideoDetActivity layout into the activity's fields and routes
 * clicks on three views to the activity's onClick, then undoes all of it in unbind. The
 * constructor looks up each view by id under the source view, casts it to the field's type, and
 * keeps each clickable view so unbind can detach its listener later. unbind may run once after
 * construction; a second call throws because target has already been cleared.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.brilator.benben.R;
import com.brilator.benben.widget.MyNiceImageView;

public class RecordVideoDetActivity_ViewBinding implements Unbinder {
  private RecordVideoDetActivity target;

  private View view7f0902a3;

  private View view7f0902a5;

  private View view7f090135;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public RecordVideoDetActivity_ViewBinding(RecordVideoDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordVideoDetActivity_ViewBinding(final RecordVideoDetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class; the
    // quoted text names the field in that error.
    target.nivMasterAvatar = Utils.findRequiredViewAsType(source, R.id.niv_master_avatar, "field 'nivMasterAvatar'", MyNiceImageView.class);
    target.tvMasterName = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tvMasterName'", TextView.class);
    target.btnMasterGrade = Utils.findRequiredViewAsType(source, R.id.btn_master_grade, "field 'btnMasterGrade'", Button.class);
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
    target.tvMasterContent = Utils.findRequiredViewAsType(source, R.id.tv_master_content, "field 'tvMasterContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSeeNum = Utils.findRequiredViewAsType(source, R.id.tv_seeNum, "field 'tvSeeNum'", TextView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.super_video, "field 'mSuperPlayerView'", SuperPlayerView.class);
    // The play button is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_play_btn, "field 'ivPlayBtn' and method 'onClick'");
    target.ivPlayBtn = Utils.castView(view, R.id.iv_play_btn, "field 'ivPlayBtn'", ImageView.class);
    view7f0902a3 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so onClick sees one call per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_right and cl_master have no field; only their views are kept so their listeners can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_master, "method 'onClick'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordVideoDetActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivMasterAvatar = null;
    target.tvMasterName = null;
    target.btnMasterGrade = null;
    target.rlvType = null;
    target.tvMasterContent = null;
    target.tvTitle = null;
    target.tvSeeNum = null;
    target.llytTitle = null;
    target.mSuperPlayerView = null;
    target.ivPlayBtn = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listener classes.
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
  }
}
