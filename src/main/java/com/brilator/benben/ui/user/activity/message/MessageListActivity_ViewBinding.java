/*
 * Binds MessageListActivity's annotated fields to views found in a source view and routes two
 * click targets to onViewClicked. The one-argument constructor uses the activity's decor view as
 * the source. unbind reverses the work: it nulls every bound field, detaches both click listeners
 * and drops the target, so a binding can be cleared exactly once.
 */
package com.brilator.benben.ui.user.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.brilator.benben.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * Kept so unbind can remove the click listeners. The system-message row has no field in the
   * activity, so this is its only reference.
   */
  private View imgBackView;
  private View rlSysMsgView;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely before forwarding to
    // onViewClicked, so a double tap does not finish or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    // viewLine is declared as a plain View, so no cast type is passed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.messageLayout, "field 'conversationLayout'", ConversationLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.tvSysContent = Utils.findRequiredViewAsType(source, R.id.tv_sys_content, "field 'tvSysContent'", TextView.class);
    target.tvSysTime = Utils.findRequiredViewAsType(source, R.id.tv_sys_time, "field 'tvSysTime'", TextView.class);
    target.tvSysNewNum = Utils.findRequiredViewAsType(source, R.id.tv_sys_new_num, "field 'tvSysNewNum'", UnreadCountTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sys_msg, "method 'onViewClicked'");
    rlSysMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // A second unbind call throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivShare = null;
    target.ivMsg = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.conversationLayout = null;
    target.ivRight = null;
    target.rvMessage = null;
    target.tvSysContent = null;
    target.tvSysTime = null;
    target.tvSysNewNum = null;

    // The anonymous listeners capture the activity, so they are detached here along with the field
    // references.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlSysMsgView.setOnClickListener(null);
    rlSysMsgView = null;
  }
}
