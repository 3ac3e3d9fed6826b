/*
 * Binds MaritalEmotionActivity's annotated view fields and its onViewClicked handler using
 * ButterKnife. The constructor finds each required view under source, casts it to the field type
 * and stores it in target. Four clickable views get a DebouncingOnClickListener that forwards to
 * onViewClicked, and references to them are kept so unbind can detach those listeners. unbind
 * nulls every bound field, and it may run only once.
 */
package com.brilator.benben.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class MaritalEmotionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MaritalEmotionActivity target;

  private View view2131296858;

  private View view2131297692;

  private View view2131297832;

  private View view2131297020;

  public MaritalEmotionActivity_ViewBinding(MaritalEmotionActivity target) {
    // Uses the activity window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MaritalEmotionActivity_ViewBinding(final MaritalEmotionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296858 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        // Kept as a plain View, so no cast is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.tv_default, "field 'tvDefault' and method 'onViewClicked'");
        target.tvDefault = Utils.castView(view, R.id.tv_default, "field 'tvDefault'", TextView.class);
        view2131297692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
        target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view2131297832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.ll_grade_view, "field 'llGradeView' and method 'onViewClicked'");
        target.llGradeView = Utils.castView(view, R.id.ll_grade_view, "field 'llGradeView'", LinearLayout.class);
        view2131297020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // These views have no click handler, so lookup and cast are done in one call and no
        // reference is kept.
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
      }

      @Override
      public void unbind() {
        MaritalEmotionActivity target = this.target;
        // A second call fails here instead of clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.viewLine = null;
        target.tvDefault = null;
        target.tvPrice = null;
        target.llGradeView = null;
        target.tvGrade = null;
        target.llytNoData = null;
        target.srlRefreshe = null;
        target.rlvList = null;

        // Removing the listeners stops these views from keeping the activity reachable through
        // their click callbacks.
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
        view2131297692.setOnClickListener(null);
        view2131297692 = null;
        view2131297832.setOnClickListener(null);
        view2131297832 = null;
        view2131297020.setOnClickListener(null);
        view2131297020 = null;
      }
    }
