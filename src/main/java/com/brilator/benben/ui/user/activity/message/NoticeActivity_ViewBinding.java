/*
 * Binds NoticeActivity's three fields from a source view, which defaults to the activity's decor
 * view, and forwards debounced back-icon clicks to onViewClicked. unbind nulls the fields,
 * detaches the listener and clears the target, and throws if called again.
 */
package com.brilator.benben.ui.user.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View imgBackView;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept only so unbind can remove the click listener set here.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lookups are required bindings, so each throws when its id is missing.
    target.rcvNotice = Utils.findRequiredViewAsType(source, R.id.rcv_notice, "field 'rcvNotice'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // target is set to null first, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rcvNotice = null;
    target.llytNoData = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
