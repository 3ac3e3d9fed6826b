/*
 * Connects the review screen's back button to its click handler, and unbind later detaches it. The
 * binding holds the activity and the button view from construction until unbind is called.
 */
package com.brilator.benben.ui.user.activity.withdraw;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class SubmitReviewActicity_ViewBinding implements Unbinder {
  private SubmitReviewActicity target;

  private View imgBackView;

  public SubmitReviewActicity_ViewBinding(SubmitReviewActicity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole inflated layout.
    // The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitReviewActicity_ViewBinding(final SubmitReviewActicity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The description string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'setClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitReviewActicity target = this.target;
    // A second unbind fails immediately instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
