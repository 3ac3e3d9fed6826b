/*
 * Connects NoticeDetailActivity's annotated fields to views found by id and forwards back-button
 * clicks to onViewClicked. unbind later clears those references so the activity no longer holds
 * the views.
 */
package com.brilator.benben.ui.user.activity.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View imgBackView;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // The single-argument form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and the method when the id is absent,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener passes the click to onViewClicked along with the clicked view, whose
    // id the activity then checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    target.wbNoticeContent = Utils.findRequiredViewAsType(source, R.id.wb_notice_content, "field 'wbNoticeContent'", WebView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvNoticeTitle = null;
    target.tvNoticeTime = null;
    target.wbNoticeContent = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
