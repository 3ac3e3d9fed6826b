/*
 * Binds InviteFriendsActivity to its layout. It fills five view fields, then attaches debounced
 * click listeners to tv_invite and tv_save, and both call the same onClick, which branches on the
 * view id. It keeps both clickable views so unbind can detach their listeners and clear every
 * field. A second unbind throws.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brilator.benben.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View inviteView;

  private View saveView;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.nivQrCode = Utils.findRequiredViewAsType(source, R.id.niv_qrCode, "field 'nivQrCode'", RoundedImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_inviteCode, "field 'tvInviteCode'", TextView.class);
    target.nivAvatar = Utils.findRequiredViewAsType(source, R.id.niv_avatar, "field 'nivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // The shared view local is reused for both buttons; each one is also stored in its own field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
    inviteView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not fire two share requests or two
    // gallery saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.centerTitle = null;
    target.nivQrCode = null;
    target.tvInviteCode = null;
    target.nivAvatar = null;
    target.tvName = null;

    // Listeners are removed before the references are dropped, so neither button keeps a path back
    // to the activity.
    inviteView.setOnClickListener(null);
    inviteView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
