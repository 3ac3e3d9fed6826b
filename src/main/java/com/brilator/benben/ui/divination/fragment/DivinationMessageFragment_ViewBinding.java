/*
 * Binds DivinationMessageFragment's five fields to views in its layout and sends clicks on the
 * system-message row to onViewClicked. The row has no field of its own, so the binder keeps it to
 * detach the listener in unbind.
 */
package com.brilator.benben.ui.divination.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.brilator.benben.R;

public class DivinationMessageFragment_ViewBinding implements Unbinder {
  private DivinationMessageFragment target;

  /**
   * The only view kept by the binder, because the click target has no field in the fragment.
   */
  private View viewRlSysMsg;

  public DivinationMessageFragment_ViewBinding(final DivinationMessageFragment target,
      View source) {
    this.target = target;

    View view;
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.messageLayout, "field 'conversationLayout'", ConversationLayout.class);
    target.tvSysContent = Utils.findRequiredViewAsType(source, R.id.tv_sys_content, "field 'tvSysContent'", TextView.class);
    target.tvSysTime = Utils.findRequiredViewAsType(source, R.id.tv_sys_time, "field 'tvSysTime'", TextView.class);
    target.tvSysNewNum = Utils.findRequiredViewAsType(source, R.id.tv_sys_new_num, "field 'tvSysNewNum'", UnreadCountTextView.class);
    // Looked up only to attach a listener; if rl_sys_msg is missing from the layout,
    // findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.rl_sys_msg, "method 'onViewClicked'");
    viewRlSysMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws. Clearing the listener releases the captured fragment from the
    // row view.
    DivinationMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.conversationLayout = null;
    target.tvSysContent = null;
    target.tvSysTime = null;
    target.tvSysNewNum = null;

    viewRlSysMsg.setOnClickListener(null);
    viewRlSysMsg = null;
  }
}
