/*
 * Connects CollectCourseActivity's fields to views in its layout, routes clicks to the activity's
 * setClick, and undoes both in unbind. The one-argument constructor looks views up from the
 * activity window's decor view. Each required view is found by id and cast to the field's type; a
 * missing or mistyped view throws an error that names the field. Views with a click handler are
 * also kept in this object's own fields, so unbind can remove their listeners after clearing the
 * activity's fields.
 */
package com.brilator.benben.ui.user.activity.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class CollectCourseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private CollectCourseActivity target;

    private View imgBackView;
    private View rightTitleView;
    private View llGoodsView;
    private View llCourseView;
    /**
     * Holds the ll_check view, not the activity's llCheckView field, which is bound separately to
     * ll_check_view.
     */
    private View llCheckView;
    private View tvDelView;

    public CollectCourseActivity_ViewBinding(CollectCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectCourseActivity_ViewBinding(final CollectCourseActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the error thrown when the view is missing or the
        // cast fails.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'setClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself on
        // the main thread, so a fast double tap calls setClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'setClick'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        rightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
        // viewLine needs no cast, because the field is a plain View.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'setClick'");
        target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", ConstraintLayout.class);
        llGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
        target.vGoodsView = Utils.findRequiredView(source, R.id.v_goods_view, "field 'vGoodsView'");
        // findRequiredViewAsType does the lookup and the cast in one step for views without a
        // click handler, so this object keeps no reference to them.
        target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_course, "field 'llCourse' and method 'setClick'");
        target.llCourse = Utils.castView(view, R.id.ll_course, "field 'llCourse'", ConstraintLayout.class);
        llCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
        target.vCourseView = Utils.findRequiredView(source, R.id.v_course_view, "field 'vCourseView'");
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        target.rvCollectCourse = Utils.findRequiredViewAsType(source, R.id.rv_collect_course, "field 'rvCollectCourse'", RecyclerView.class);
        // This is the activity's llCheckView field, set from ll_check_view; it is unrelated to
        // this object's llCheckView field, which holds ll_check.
        target.llCheckView = Utils.findRequiredViewAsType(source, R.id.ll_check_view, "field 'llCheckView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'setClick'");
        target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        llCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'setClick'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        tvDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the rest of unbind can
        // still reach the activity; a second call finds null and throws.
        CollectCourseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBack = null;
        target.rightTitle = null;
        target.viewLine = null;
        target.llGoods = null;
        target.vGoodsView = null;
        target.tvGoods = null;
        target.llCourse = null;
        target.vCourseView = null;
        target.tvCourse = null;
        target.rvCollectCourse = null;
        target.llCheckView = null;
        target.llCheck = null;
        target.ivCheck = null;
        target.tvDel = null;
        target.llytNoData = null;
        target.srlRefreshe = null;

        // Listeners are removed through the views kept in this object, because the activity's
        // fields were already set to null above.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
        llGoodsView.setOnClickListener(null);
        llGoodsView = null;
        llCourseView.setOnClickListener(null);
        llCourseView = null;
        llCheckView.setOnClickListener(null);
        llCheckView = null;
        tvDelView.setOnClickListener(null);
        tvDelView = null;
    }
}
