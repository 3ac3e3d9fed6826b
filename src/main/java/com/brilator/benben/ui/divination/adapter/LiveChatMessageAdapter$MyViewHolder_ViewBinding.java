/*
 * Connects a LiveChatMessageAdapter.MyViewHolder to the views inside one inflated chat row, and
 * later releases them. The constructor looks up the name text, the message text and the message
 * container by id and stores them in the holder's fields. unbind clears those fields, and it can
 * do so only once.
 */
package com.brilator.benben.ui.divination.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class LiveChatMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveChatMessageAdapter.MyViewHolder target;

  /**
   * findRequiredViewAsType fails if an id is missing from source or names a view of another class,
   * and the quoted field name appears in that error.
   */
  public LiveChatMessageAdapter$MyViewHolder_ViewBinding(LiveChatMessageAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.rlytMessage = Utils.findRequiredViewAsType(source, R.id.rlyt_message, "field 'rlytMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveChatMessageAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMessageContent = null;
    target.rlytMessage = null;
  }
}
