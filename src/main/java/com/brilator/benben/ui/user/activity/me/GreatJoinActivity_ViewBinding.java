/*
 * Wires a GreatJoinActivity to its layout: the constructor looks up each view by resource id,
 * stores it into the activity's fields and routes taps on eight views to the activity's single
 * onClick, and unbind undoes all of that. Binding must come before unbind, and unbind may run only
 * once, since a second call throws after target has been set to null. The eight click views are
 * kept here and not only in the activity, because one of them, the header row, has no activity
 * field and would otherwise be unreachable when the listeners are removed.
 */
package com.brilator.benben.ui.user.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.widget.CircleImageView;

public class GreatJoinActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; non-null from construction until unbind, which uses null as its
     * already-unbound marker.
     */
    private GreatJoinActivity target;

    /**
     * Each view that received a click listener is remembered so unbind can detach that listener;
     * these stay non-null between construction and unbind.
     */
    private View rightTitleClickView;
    private View tvSkillClickView;
    private View tvCityClickView;
    private View ivIdcardAClickView;
    private View ivIdcardBClickView;
    private View ivIdcardHandClickView;
    private View ivIdcardQualificationsClickView;
    private View llytHeaderClickView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * before this runs, or the required lookups throw.
     */
    public GreatJoinActivity_ViewBinding(GreatJoinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view; every lookup here is required, so a layout lacking one of these
     * ids, or holding a view of another type, stops binding with an exception that names the
     * field.
     */
    public GreatJoinActivity_ViewBinding(final GreatJoinActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and clickable is looked up once, cast to the field's type
        // and then given a listener, so the same instance serves both roles.
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        rightTitleClickView = view;
        // The debouncing listener drops taps that arrive while an earlier tap is still being
        // handled, so a fast double tap reaches onClick once; the view is passed on so onClick can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handling are only looked up and cast to the field type.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etChineseZodiac = Utils.findRequiredViewAsType(source, R.id.et_chinese_zodiac, "field 'etChineseZodiac'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_skill, "field 'tvSkill' and method 'onClick'");
        target.tvSkill = Utils.castView(view, R.id.tv_skill, "field 'tvSkill'", TextView.class);
        tvSkillClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        tvCityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSpecialty = Utils.findRequiredViewAsType(source, R.id.et_specialty, "field 'etSpecialty'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_idcard_a, "field 'ivIdcardA' and method 'onClick'");
        target.ivIdcardA = Utils.castView(view, R.id.iv_idcard_a, "field 'ivIdcardA'", ImageView.class);
        ivIdcardAClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_idcard_b, "field 'ivIdcardB' and method 'onClick'");
        target.ivIdcardB = Utils.castView(view, R.id.iv_idcard_b, "field 'ivIdcardB'", ImageView.class);
        ivIdcardBClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_idcard_hand, "field 'ivIdcardHand' and method 'onClick'");
        target.ivIdcardHand = Utils.castView(view, R.id.iv_idcard_hand, "field 'ivIdcardHand'", ImageView.class);
        ivIdcardHandClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_idcard_qualifications, "field 'ivIdcardQualifications' and method 'onClick'");
        target.ivIdcardQualifications = Utils.castView(view, R.id.iv_idcard_qualifications, "field 'ivIdcardQualifications'", ImageView.class);
        ivIdcardQualificationsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // tvSkillMore and tvCityMore are declared as ImageView, so the layout must hold image
        // views under tv_skillMore and tv_cityMore or the cast fails.
        target.tvSkillMore = Utils.findRequiredViewAsType(source, R.id.tv_skillMore, "field 'tvSkillMore'", ImageView.class);
        target.tvCityMore = Utils.findRequiredViewAsType(source, R.id.tv_cityMore, "field 'tvCityMore'", ImageView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        // The header row is bound for its click only; the activity gets no field for it, so
        // llytHeaderClickView is the only reference this class keeps to it.
        view = Utils.findRequiredView(source, R.id.llyt_header, "method 'onClick'");
        llytHeaderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field so the rest of the method can still
        // reach the activity.
        GreatJoinActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above instead of
        // repeating the cleanup.
        this.target = null;

        // Nulls every view field, so the activity stops holding views; activity code that reads
        // these fields after unbind sees null.
        target.rightTitle = null;
        target.etName = null;
        target.etPhone = null;
        target.etChineseZodiac = null;
        target.tvSkill = null;
        target.etWx = null;
        target.tvCity = null;
        target.etSpecialty = null;
        target.etIdCard = null;
        target.ivIdcardA = null;
        target.ivIdcardB = null;
        target.ivIdcardHand = null;
        target.ivIdcardQualifications = null;
        target.tvTips = null;
        target.tvSkillMore = null;
        target.tvCityMore = null;
        target.ivHeader = null;

        // Detaches each listener and drops the stored view; without this the views would keep
        // listeners that call back into the activity.
        rightTitleClickView.setOnClickListener(null);
        rightTitleClickView = null;
        tvSkillClickView.setOnClickListener(null);
        tvSkillClickView = null;
        tvCityClickView.setOnClickListener(null);
        tvCityClickView = null;
        ivIdcardAClickView.setOnClickListener(null);
        ivIdcardAClickView = null;
        ivIdcardBClickView.setOnClickListener(null);
        ivIdcardBClickView = null;
        ivIdcardHandClickView.setOnClickListener(null);
        ivIdcardHandClickView = null;
        ivIdcardQualificationsClickView.setOnClickListener(null);
        ivIdcardQualificationsClickView = null;
        llytHeaderClickView.setOnClickListener(null);
        llytHeaderClickView = null;
    }
}
