/*
 * Finds each view the activity's fields need under a root view, casts it to the field's type and
 * assigns it directly into the activity's fields. The back button and the master card also get
 * debounced click listeners that forward to the activity's setClick. unbind reverses this in one
 * pass: it nulls every field, detaches the two listeners and throws if it has already been called.
 */
package com.brilator.benben.ui.user.activity.shaidandetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.common.view.RatingBar;
import com.brilator.benben.common.wgt.NineGridTestLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 帅单详情
 */
public class ShaidanDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards and used as the guard against a second
     * unbind.
     */
    private ShaidanDetailsActivity target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View rlBackView;

    private View clMasterItemView;

    public ShaidanDetailsActivity_ViewBinding(ShaidanDetailsActivity target) {
        // With no root given, the whole window's decor view is searched, so every id must be
        // somewhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShaidanDetailsActivity_ViewBinding(final ShaidanDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'setClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap on
        // back finishes only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_master_item, "field 'clMasterItem' and method 'setClick'");
        target.clMasterItem = Utils.castView(view, R.id.cl_master_item, "field 'clMasterItem'", ConstraintLayout.class);
        clMasterItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast; a view of another class fails
        // here with the field named in the message.
        target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
        target.civMasterUserAvata = Utils.findRequiredViewAsType(source, R.id.civ_master_user_avata, "field 'civMasterUserAvata'", CircleImageView.class);
        target.tvMasterUserName = Utils.findRequiredViewAsType(source, R.id.tv_master_user_name, "field 'tvMasterUserName'", TextView.class);
        target.tvMasterUserTime = Utils.findRequiredViewAsType(source, R.id.tv_master_user_time, "field 'tvMasterUserTime'", TextView.class);
        target.tvMasterUserPrice = Utils.findRequiredViewAsType(source, R.id.tv_master_user_price, "field 'tvMasterUserPrice'", TextView.class);
        target.tvMasterUserContent = Utils.findRequiredViewAsType(source, R.id.tv_master_user_content, "field 'tvMasterUserContent'", TextView.class);
        target.ngv_view = Utils.findRequiredViewAsType(source, R.id.ngv_view, "field 'ngv_view'", NineGridTestLayout.class);
        target.civMasterRatingAvata = Utils.findRequiredViewAsType(source, R.id.civ_master_rating_avata, "field 'civMasterRatingAvata'", CircleImageView.class);
        target.civMasterRatingName = Utils.findRequiredViewAsType(source, R.id.civ_master_rating_name, "field 'civMasterRatingName'", TextView.class);
        target.rbvMasterRatingStar = Utils.findRequiredViewAsType(source, R.id.rbv_master_rating_star, "field 'rbvMasterRatingStar'", RatingBar.class);
        target.rbvMasterRatingScore = Utils.findRequiredViewAsType(source, R.id.rbv_master_rating_score, "field 'rbvMasterRatingScore'", TextView.class);
        target.llMasterRatingStar = Utils.findRequiredViewAsType(source, R.id.ll_master_rating_star, "field 'llMasterRatingStar'", LinearLayout.class);
        target.llMasterRatingSingle = Utils.findRequiredViewAsType(source, R.id.ll_master_rating_single, "field 'llMasterRatingSingle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShaidanDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even a failure below makes a second call
        // throw.
        this.target = null;

        target.rlBack = null;
        target.clMasterItem = null;
        target.rlvType = null;
        target.civMasterUserAvata = null;
        target.tvMasterUserName = null;
        target.tvMasterUserTime = null;
        target.tvMasterUserPrice = null;
        target.tvMasterUserContent = null;
        target.ngv_view = null;
        target.civMasterRatingAvata = null;
        target.civMasterRatingName = null;
        target.rbvMasterRatingStar = null;
        target.rbvMasterRatingScore = null;
        target.llMasterRatingStar = null;
        target.llMasterRatingSingle = null;

        // The anonymous listeners hold the final target, so detaching them stops the views from
        // keeping the activity reachable.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        clMasterItemView.setOnClickListener(null);
        clMasterItemView = null;
    }
}
