/*
 * Looks up the four views the evaluation list needs and assigns them to the fragment's fields,
 * failing at once if any is missing or has another type; unbind sets them all back to null.
 */
package com.brilator.benben.ui.user.fragment.university;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class CourseEvaluationListFragment_ViewBinding implements Unbinder {
  private CourseEvaluationListFragment target;

  public CourseEvaluationListFragment_ViewBinding(CourseEvaluationListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view is not the expected
    // class, so a layout change shows up at bind time rather than as a later null field.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rcvCommentView = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rcvCommentView'", RecyclerView.class);
    target.srltCommentView = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srltCommentView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseEvaluationListFragment target = this.target;
    // After the first unbind the target is null, so a repeated call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.llytNoData = null;
    target.rcvCommentView = null;
    target.srltCommentView = null;
  }
}
