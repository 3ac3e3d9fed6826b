/*
 * Links QiGongMasterActivity's view fields to the views in its layout and clears them again. A
 * constructor looks up each id under the source view, and it fails if one is missing or of the
 * wrong type. unbind nulls the same fields, and a second call throws.
 */
package com.brilator.benben.ui.user.activity.qigong;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class QiGongMasterActivity_ViewBinding implements Unbinder {
  private QiGongMasterActivity target;

  public QiGongMasterActivity_ViewBinding(QiGongMasterActivity target) {
    // With no source view given, the lookup runs from the window's decor view, so setContentView
    // must have run already.
    this(target, target.getWindow().getDecorView());
  }

  public QiGongMasterActivity_ViewBinding(QiGongMasterActivity target, View source) {
    this.target = target;

    target.ibtnPlay = Utils.findRequiredViewAsType(source, R.id.ib_tnplay, "field 'ibtnPlay'", ImageView.class);
    target.ibtnSetting = Utils.findRequiredViewAsType(source, R.id.ib_setting, "field 'ibtnSetting'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'seekBar'", SeekBar.class);
    target.pbShow = Utils.findRequiredViewAsType(source, R.id.pb_show, "field 'pbShow'", ProgressBar.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvExhale = Utils.findRequiredViewAsType(source, R.id.tv_exhale, "field 'tvExhale'", TextView.class);
    target.tvInhale = Utils.findRequiredViewAsType(source, R.id.tv_inhale, "field 'tvInhale'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind call finds it null and throws
    // IllegalStateException.
    QiGongMasterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnPlay = null;
    target.ibtnSetting = null;
    target.seekBar = null;
    target.pbShow = null;
    target.tvCurrent = null;
    target.tvExhale = null;
    target.tvInhale = null;
    target.tvSpeed = null;
    target.tvTotal = null;
  }
}
