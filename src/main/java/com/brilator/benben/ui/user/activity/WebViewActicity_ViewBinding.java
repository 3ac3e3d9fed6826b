/*
 * Binds WebViewActicity.mWebView to the required ProgressX5WebView with id forum_context, and
 * clears it again on unbind.
 */
package com.brilator.benben.ui.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.widget.ProgressX5WebView;

public class WebViewActicity_ViewBinding implements Unbinder {
  private WebViewActicity target;

  public WebViewActicity_ViewBinding(WebViewActicity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActicity_ViewBinding(WebViewActicity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.forum_context, "field 'mWebView'", ProgressX5WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActicity target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
