/*
 * Connects ServiceCenterActivity to its layout. The constructor looks up each required view by id
 * under the source view, casts it, and writes it into the activity's field. For the back, phone
 * and online rows it also attaches a DebouncingOnClickListener that forwards to onViewClicked.
 * Those three clickable views are also kept here, so unbind can detach their listeners after the
 * activity's fields are cleared. unbind may run once; a second call throws IllegalStateException.
 */
package com.brilator.benben.ui.user.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
  private ServiceCenterActivity target;

  /**
   * These hold the clickable views separately from the activity, because unbind clears the
   * activity's fields before it removes the listeners.
   */
  private View imgBackView;
  private View rlServicePhoneView;
  private View rlServiceOnlineView;

  public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener filters rapid repeated taps before it forwards the view to the
    // activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only stored as fields, such as the list and the two text views, get no
    // listener.
    target.rcvCustomCenter = Utils.findRequiredViewAsType(source, R.id.rcv_custom_center, "field 'rcvCustomCenter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_phone, "field 'rlServicePhone' and method 'onViewClicked'");
    target.rlServicePhone = Utils.castView(view, R.id.rl_service_phone, "field 'rlServicePhone'", RelativeLayout.class);
    rlServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_online, "field 'rlServiceOnline' and method 'onViewClicked'");
    target.rlServiceOnline = Utils.castView(view, R.id.rl_service_online, "field 'rlServiceOnline'", RelativeLayout.class);
    rlServiceOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceCenterActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here before it touches
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rcvCustomCenter = null;
    target.rlServicePhone = null;
    target.rlServiceOnline = null;
    target.tvCall = null;
    target.tvTime = null;

    // Uses the views saved in this object, because the activity's own fields were set to null just
    // above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlServicePhoneView.setOnClickListener(null);
    rlServicePhoneView = null;
    rlServiceOnlineView.setOnClickListener(null);
    rlServiceOnlineView = null;
  }
}
