/*
 * Connects the fifteen view fields of the search-result holder in SearchResultAdapter to views in
 * an inflated row, using ButterKnife lookups by id. The holder's ButterKnife.bind call reaches
 * this constructor, which fills every field, and unbind clears them again.
 */
package com.brilator.benben.ui.user.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.common.view.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchResultAdapter$SearchResultViewHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.SearchResultViewHolder target;

  public SearchResultAdapter$SearchResultViewHolder_ViewBinding(
      SearchResultAdapter.SearchResultViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the found view is not of the given
    // class, so item_home_master must hold all fifteen ids with matching types.
    target.civMasterAvata = Utils.findRequiredViewAsType(source, R.id.civ_master_avata, "field 'civMasterAvata'", CircleImageView.class);
    target.btnMasterGrade = Utils.findRequiredViewAsType(source, R.id.btn_master_grade, "field 'btnMasterGrade'", Button.class);
    target.tvMasterName = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tvMasterName'", TextView.class);
    target.tvPriceView = Utils.findRequiredViewAsType(source, R.id.tv_price_view, "field 'tvPriceView'", TextView.class);
    target.tvMasterPrice = Utils.findRequiredViewAsType(source, R.id.tv_master_price, "field 'tvMasterPrice'", TextView.class);
    // The star bar is the app's own RatingBar class rather than the Android widget, so
    // rbv_master_star must use that class in the layout.
    target.rbvMasterStar = Utils.findRequiredViewAsType(source, R.id.rbv_master_star, "field 'rbvMasterStar'", RatingBar.class);
    // rbvMasterScore is bound as a TextView despite its name, which matches how the holder calls
    // setText on it.
    target.rbvMasterScore = Utils.findRequiredViewAsType(source, R.id.rbv_master_score, "field 'rbvMasterScore'", TextView.class);
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
    target.llTypeView = Utils.findRequiredViewAsType(source, R.id.ll_type_view, "field 'llTypeView'", LinearLayout.class);
    target.tvMasterContent = Utils.findRequiredViewAsType(source, R.id.tv_master_content, "field 'tvMasterContent'", TextView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.tvIngle = Utils.findRequiredViewAsType(source, R.id.tv_ingle, "field 'tvIngle'", TextView.class);
    target.tvFensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tvFensi'", TextView.class);
    target.llMasterView = Utils.findRequiredViewAsType(source, R.id.ll_master_view, "field 'llMasterView'", LinearLayout.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultAdapter.SearchResultViewHolder target = this.target;
    // The target is read into a local and the field cleared before the views are nulled, so a
    // second unbind call finds null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.civMasterAvata = null;
    target.btnMasterGrade = null;
    target.tvMasterName = null;
    target.tvPriceView = null;
    target.tvMasterPrice = null;
    target.rbvMasterStar = null;
    target.rbvMasterScore = null;
    target.rlvType = null;
    target.llTypeView = null;
    target.tvMasterContent = null;
    target.tvScan = null;
    target.tvIngle = null;
    target.tvFensi = null;
    target.llMasterView = null;
    target.clItem = null;
  }
}
