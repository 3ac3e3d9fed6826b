/*
 * Connects the six view fields of the course-row holder in MyCurriculumAdapter to views in an
 * inflated row, using ButterKnife lookups by id. The holder's ButterKnife.bind call reaches this
 * constructor, which fills every field, and unbind clears them again.
 */
package com.brilator.benben.ui.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brilator.benben.R;

public class MyCurriculumAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private MyCurriculumAdapter.CourseViewHolder target;

  public MyCurriculumAdapter$CourseViewHolder_ViewBinding(MyCurriculumAdapter.CourseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, so cl_item must be a LinearLayout here.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvLessonNum = Utils.findRequiredViewAsType(source, R.id.tv_lesson_num, "field 'tvLessonNum'", TextView.class);
    target.tvConnet = Utils.findRequiredViewAsType(source, R.id.tv_connet, "field 'tvConnet'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCurriculumAdapter.CourseViewHolder target = this.target;
    // The target is cleared before the views are nulled, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvMyName = null;
    target.tvLessonNum = null;
    target.tvConnet = null;
    target.clItem = null;
  }
}
