/*
 * Attaches UserHomeFragment's header, search, advisory, recommendation, list, refresh and message
 * views to its fields by looking each id up in source. Only the message area gets a click handler,
 * routed through a debouncing listener to the fragment's onViewClicked. unbind clears every field
 * and that one listener, and must be called at most once.
 */
package com.brilator.benben.ui.user.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class UserHomeFragment_ViewBinding implements Unbinder {
  private UserHomeFragment target;

  /**
   * Held only so unbind can detach the message area's listener; the other views have no listeners
   * to remove.
   */
  private View viewMessageView;

  /**
   * Every lookup is required: a layout lacking any of these ids throws at binding, with a message
   * naming the field, before the fragment can use a partly bound set of views.
   */
  public UserHomeFragment_ViewBinding(final UserHomeFragment target, View source) {
    this.target = target;

    View view;
    target.llSearchTopview = Utils.findRequiredViewAsType(source, R.id.ll_search_topview, "field 'llSearchTopview'", LinearLayout.class);
    // Field names do not always match ids: viewPager comes from R.id.vp, so a layout change must
    // keep the id, not the field name, in step.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.ll_sh = Utils.findRequiredViewAsType(source, R.id.ll_sh, "field 'll_sh'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextView.class);
    target.btnAdvisory = Utils.findRequiredViewAsType(source, R.id.btn_advisory, "field 'btnAdvisory'", TextView.class);
    target.clAdvisory = Utils.findRequiredViewAsType(source, R.id.cl_advisory, "field 'clAdvisory'", ConstraintLayout.class);
    target.clRecommendLucky = Utils.findRequiredViewAsType(source, R.id.cl_recommend_lucky, "field 'clRecommendLucky'", ConstraintLayout.class);
    target.clRecommendGrandmaster = Utils.findRequiredViewAsType(source, R.id.cl_recommend_grandmaster, "field 'clRecommendGrandmaster'", ConstraintLayout.class);
    target.tvMasterSeemore = Utils.findRequiredViewAsType(source, R.id.tv_master_seemore, "field 'tvMasterSeemore'", TextView.class);
    target.rlvMasterRecommendedlist = Utils.findRequiredViewAsType(source, R.id.rlv_master_recommendedlist, "field 'rlvMasterRecommendedlist'", RecyclerView.class);
    target.rlvMasterUsershidan = Utils.findRequiredViewAsType(source, R.id.rlv_master_usershidan, "field 'rlvMasterUsershidan'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.ivMineMessage = Utils.findRequiredViewAsType(source, R.id.iv_mine_message, "field 'ivMineMessage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // findRequiredView followed by castView is used here instead of one typed lookup because the
    // raw view is also needed for the listener and for viewMessageView.
    view = Utils.findRequiredView(source, R.id.view_message, "field 'viewMessage' and method 'onViewClicked'");
    target.viewMessage = Utils.castView(view, R.id.view_message, "field 'viewMessage'", FrameLayout.class);
    viewMessageView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomeAdvisoryName = Utils.findRequiredViewAsType(source, R.id.tv_home_advisory_name, "field 'tvHomeAdvisoryName'", TextView.class);
    target.tvHomeAdvisoryBrief = Utils.findRequiredViewAsType(source, R.id.tv_home_advisory_brief, "field 'tvHomeAdvisoryBrief'", TextView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    target.clMasterTopview = Utils.findRequiredViewAsType(source, R.id.cl_master_topview, "field 'clMasterTopview'", ConstraintLayout.class);
    target.llMasterShaidan = Utils.findRequiredViewAsType(source, R.id.ll_master_shaidan, "field 'llMasterShaidan'", LinearLayout.class);
    target.flView = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'flView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a repeat call hits the check and
    // throws instead of clearing again.
    UserHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchTopview = null;
    target.viewPager = null;
    target.tv_index = null;
    target.ll_sh = null;
    target.et_search = null;
    target.btnAdvisory = null;
    target.clAdvisory = null;
    target.clRecommendLucky = null;
    target.clRecommendGrandmaster = null;
    target.tvMasterSeemore = null;
    target.rlvMasterRecommendedlist = null;
    target.rlvMasterUsershidan = null;
    target.rlSearch = null;
    target.ivMineMessage = null;
    target.tvMessage = null;
    target.viewMessage = null;
    target.tvHomeAdvisoryName = null;
    target.tvHomeAdvisoryBrief = null;
    target.srlRefreshe = null;
    target.clMasterTopview = null;
    target.llMasterShaidan = null;
    target.flView = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it reachable.
    viewMessageView.setOnClickListener(null);
    viewMessageView = null;
  }
}
