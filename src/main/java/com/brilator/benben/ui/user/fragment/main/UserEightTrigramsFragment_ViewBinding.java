/*
 * Binds the single web view of UserEightTrigramsFragment by id when constructed and nulls it on
 * unbind; a missing id throws during binding, and a second unbind throws because target is already
 * cleared.
 */
package com.brilator.benben.ui.user.fragment.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.widget.ProgressX5WebView;

public class UserEightTrigramsFragment_ViewBinding implements Unbinder {
  private UserEightTrigramsFragment target;

  public UserEightTrigramsFragment_ViewBinding(UserEightTrigramsFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", ProgressX5WebView.class);
  }

  @Override
  public void unbind() {
    UserEightTrigramsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
