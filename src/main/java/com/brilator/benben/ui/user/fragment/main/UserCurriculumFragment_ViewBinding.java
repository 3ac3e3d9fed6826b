/*
 * Connects UserCurriculumFragment to its layout: the constructor finds each view by id in source,
 * assigns it to the fragment's field, and wires the menu icon and search field to onViewClicked
 * through a debouncing listener that drops rapid repeat taps. unbind reverses this, nulling each
 * field and removing the two listeners, and may run only once per binding.
 */
package com.brilator.benben.ui.user.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.brilator.benben.R;

public class UserCurriculumFragment_ViewBinding implements Unbinder {
  private UserCurriculumFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View viewIvMenu;

  private View viewEtSearch;

  public UserCurriculumFragment_ViewBinding(final UserCurriculumFragment target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // A required lookup throws if the id is absent from the layout; the text names both the field
    // and the click method for that error.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClicked'");
    target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvTip = Utils.findRequiredViewAsType(source, R.id.rlv_tip, "field 'rlvTip'", RecyclerView.class);
    target.LLBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'LLBanner'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserCurriculumFragment target = this.target;
    // A second unbind finds target already null and fails rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.iv_menu = null;
    target.rlvTip = null;
    target.LLBanner = null;
    target.banner = null;
    target.etSearch = null;
    target.vpContent = null;

    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
  }
}
