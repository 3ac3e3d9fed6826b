/*
 * Connects QiGongSettingActivity's annotated fields and its click handler to the views in its
 * layout, and undoes that in unbind. The constructor finds each id under source and casts it into
 * the matching field. The back, sound and time views get a debouncing click listener that calls
 * setClick; the four edit fields are bound without listeners. The three click views are kept so
 * unbind can remove their listeners.
 */
package com.brilator.benben.ui.user.activity.qigong;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class QiGongSettingActivity_ViewBinding implements Unbinder {
  private QiGongSettingActivity target;

  private View imgBackClickView;

  private View tvSoundClickView;

  private View tvTimeClickView;

  public QiGongSettingActivity_ViewBinding(QiGongSettingActivity target) {
    // The single-argument form uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public QiGongSettingActivity_ViewBinding(final QiGongSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'setClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sound, "field 'tvSound' and method 'setClick'");
    target.tvSound = Utils.castView(view, R.id.tv_sound, "field 'tvSound'", TextView.class);
    tvSoundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'setClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    target.etInhale = Utils.findRequiredViewAsType(source, R.id.et_inhale, "field 'etInhale'", EditText.class);
    target.etExhale = Utils.findRequiredViewAsType(source, R.id.et_exhale, "field 'etExhale'", EditText.class);
    target.etInhalel = Utils.findRequiredViewAsType(source, R.id.et_inhalel, "field 'etInhalel'", EditText.class);
    target.etExhalel = Utils.findRequiredViewAsType(source, R.id.et_exhalel, "field 'etExhalel'", EditText.class);
  }

  @Override
  public void unbind() {
    QiGongSettingActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvSound = null;
    target.tvTime = null;
    target.etInhale = null;
    target.etExhale = null;
    target.etInhalel = null;
    target.etExhalel = null;

    // Removing the listeners lets the views stop holding the activity through the anonymous
    // listeners.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvSoundClickView.setOnClickListener(null);
    tvSoundClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
  }
}
