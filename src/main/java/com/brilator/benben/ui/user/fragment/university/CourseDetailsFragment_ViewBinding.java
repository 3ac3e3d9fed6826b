/*
 * Links the fragment's mWebView field to the R.id.forum_context view, and on unbind clears that
 * field and its own target reference.
 */
package com.brilator.benben.ui.user.fragment.university;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.widget.ProgressX5WebView;

public class CourseDetailsFragment_ViewBinding implements Unbinder {
  private CourseDetailsFragment target;

  public CourseDetailsFragment_ViewBinding(CourseDetailsFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.forum_context, "field 'mWebView'", ProgressX5WebView.class);
  }

  @Override
  public void unbind() {
    CourseDetailsFragment target = this.target;
    // Clearing target makes unbind a one-time call: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
