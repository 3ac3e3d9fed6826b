/*
 * Binds the single avatar view of a LiveEnterRoomUserAdapter.MyViewHolder by id and releases it
 * again. The constructor fills civUserPhoto from the row view, and unbind nulls it.
 */
package com.brilator.benben.ui.divination.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.widget.CircleImageView;

public class LiveEnterRoomUserAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveEnterRoomUserAdapter.MyViewHolder target;

  public LiveEnterRoomUserAdapter$MyViewHolder_ViewBinding(LiveEnterRoomUserAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.civUserPhoto = Utils.findRequiredViewAsType(source, R.id.civ_user_photo, "field 'civUserPhoto'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    LiveEnterRoomUserAdapter.MyViewHolder target = this.target;
    // Because target is nulled first, a repeated unbind throws rather than clearing the holder
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civUserPhoto = null;
  }
}
