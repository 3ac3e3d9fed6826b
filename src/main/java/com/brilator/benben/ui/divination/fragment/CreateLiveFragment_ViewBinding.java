/*
 * Connects CreateLiveFragment's annotated view fields and its onClick handler to the inflated
 * layout, and undoes that on unbind. The constructor looks up each view by id and casts it, then
 * wires seven clickable views to target.onClick through debouncing listeners. It keeps those seven
 * views so unbind can remove the listeners. unbind may be called once, after which the fragment's
 * view fields are null.
 */
package com.brilator.benben.ui.divination.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class CreateLiveFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a second call.
     */
    private CreateLiveFragment target;

    /**
     * Kept only so unbind can clear each click listener. tv_create, tv_create_protocol and
     * llyt_agree have no field in the fragment, so these fields are the only references to them
     * here.
     */
    private View rightTitleClick;
    private View tvTypeClick;
    private View ivCoverClick;
    private View ivCoverDeleteClick;
    private View tvCreateClick;
    private View tvCreateProtocolClick;
    private View llytAgreeClick;

    public CreateLiveFragment_ViewBinding(CreateLiveFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source or the view has another type, so a layout change shows up at binding time rather
        // than later.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        View view;
        // A view that is both a field and a click target is looked up once, cast into the field,
        // then given a listener; the description string names both, so an error tells which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        rightTitleClick = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap on create does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
        target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        ivCoverClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cover_delete, "field 'ivCoverDelete' and method 'onClick'");
        target.ivCoverDelete = Utils.castView(view, R.id.iv_cover_delete, "field 'ivCoverDelete'", ImageView.class);
        ivCoverDeleteClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.cbTreaty = Utils.findRequiredViewAsType(source, R.id.cb_treaty, "field 'cbTreaty'", CheckBox.class);
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        // Click-only views: found but not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
        tvCreateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_protocol, "method 'onClick'");
        tvCreateProtocolClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_agree, "method 'onClick'");
        llytAgreeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        CreateLiveFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means any later call sees the cleared state, even if a step below
        // throws.
        this.target = null;

        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.etTitle = null;
        target.edtPassword = null;
        target.tvType = null;
        target.ivCover = null;
        target.ivCoverDelete = null;
        target.cbTreaty = null;
        target.llytTitle = null;

        // The listeners hold the fragment through the captured target, so removing them drops the
        // views' references back to the fragment.
        rightTitleClick.setOnClickListener(null);
        rightTitleClick = null;
        tvTypeClick.setOnClickListener(null);
        tvTypeClick = null;
        ivCoverClick.setOnClickListener(null);
        ivCoverClick = null;
        ivCoverDeleteClick.setOnClickListener(null);
        ivCoverDeleteClick = null;
        tvCreateClick.setOnClickListener(null);
        tvCreateClick = null;
        tvCreateProtocolClick.setOnClickListener(null);
        tvCreateProtocolClick = null;
        llytAgreeClick.setOnClickListener(null);
        llytAgreeClick = null;
    }
}
