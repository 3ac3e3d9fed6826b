/*
 * Binds views of a CourseHourFreeActivity layout onto the activity's fields and sends taps on two
 * views to its onClick, then undoes both in unbind. The constructor looks up each required id
 * under a root view and casts it to the field's type. It keeps the two tapped views in private
 * fields so that unbind can later detach their listeners. unbind clears target first, so it can
 * run only once per binding.
 */
package com.brilator.benben.ui.user.activity.university;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.brilator.benben.R;
import com.brilator.benben.widget.MyNiceImageView;

public class CourseHourFreeActivity_ViewBinding implements Unbinder {
  private CourseHourFreeActivity target;

  /**
   * Kept only so unbind can remove the listener from the play button; the activity's own ivPlayBtn
   * field is cleared separately.
   */
  private View ivPlayBtnView;

  private View clMasterView;

  @UiThread
  public CourseHourFreeActivity_ViewBinding(CourseHourFreeActivity target) {
    // The decor view is the root of the whole window, so every id is searched for in the
    // activity's full view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseHourFreeActivity_ViewBinding(final CourseHourFreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has another type, so any layout change must keep these ids and types.
    target.nivMasterAvatar = Utils.findRequiredViewAsType(source, R.id.niv_master_avatar, "field 'nivMasterAvatar'", MyNiceImageView.class);
    target.tvMasterName = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tvMasterName'", TextView.class);
    target.btnMasterGrade = Utils.findRequiredViewAsType(source, R.id.btn_master_grade, "field 'btnMasterGrade'", Button.class);
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
    target.tvMasterContent = Utils.findRequiredViewAsType(source, R.id.tv_master_content, "field 'tvMasterContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSeeNum = Utils.findRequiredViewAsType(source, R.id.tv_seeNum, "field 'tvSeeNum'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.super_video, "field 'mSuperPlayerView'", SuperPlayerView.class);
    // The play button is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_play_btn, "field 'ivPlayBtn' and method 'onClick'");
    target.ivPlayBtn = Utils.castView(view, R.id.iv_play_btn, "field 'ivPlayBtn'", ImageView.class);
    ivPlayBtnView = view;
    // A DebouncingOnClickListener ignores a tap that arrives right after one it has just handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cl_master has no field on the activity, only a click; its view is held just so unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.cl_master, "method 'onClick'");
    clMasterView = view;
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
    CourseHourFreeActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivMasterAvatar = null;
    target.tvMasterName = null;
    target.btnMasterGrade = null;
    target.rlvType = null;
    target.tvMasterContent = null;
    target.tvTitle = null;
    target.tvSeeNum = null;
    target.tvFree = null;
    target.llytTitle = null;
    target.mSuperPlayerView = null;
    target.ivPlayBtn = null;

    // Each anonymous listener holds target, so removing the listeners cuts the path from the views
    // back to the activity.
    ivPlayBtnView.setOnClickListener(null);
    ivPlayBtnView = null;
    clMasterView.setOnClickListener(null);
    clMasterView = null;
  }
}
