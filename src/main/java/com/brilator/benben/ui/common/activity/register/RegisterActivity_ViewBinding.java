/*
 * Connects RegisterActivity's views to its fields and sends clicks on six views to its single
 * onViewClicked handler. The constructor finds each required view by id, stores it into the
 * activity field where one exists, and attaches a debouncing click listener. It keeps its own
 * references to the six clickable views, because unbind has to remove their listeners later.
 * unbind nulls every activity field it set and detaches all listeners; a second call throws.
 */
package com.brilator.benben.ui.common.activity.register;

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

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which is how a second unbind call is detected.
     */
    private RegisterActivity target;

    /**
     * Kept only so unbind can detach listeners; the views for the protocol, privacy and
     * go-to-login ids exist only here, because the activity has no field for them.
     */
    private View tvCodeView;
    private View tvLoginView;
    private View tvRegistrationProtocolView;
    private View tvRivacyProtocolView;
    private View tvGotoLoginView;
    private View tvCallView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the whole window decor view as the search root, so the activity's content must be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the description string names the field in that error.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until the current
        // click has been handled and its posted reset runs, so a double tap cannot send two SMS
        // requests or two registrations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.rlytCode = Utils.findRequiredViewAsType(source, R.id.rlyt_code, "field 'rlytCode'", RelativeLayout.class);
        target.ivWatch = Utils.findRequiredViewAsType(source, R.id.iv_watch, "field 'ivWatch'", ImageView.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        target.edtInvitationCode = Utils.findRequiredViewAsType(source, R.id.edt_Invitation_code, "field 'edtInvitationCode'", EditText.class);
        target.rlytPwd = Utils.findRequiredViewAsType(source, R.id.rlyt_pwd, "field 'rlytPwd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llytAgree = Utils.findRequiredViewAsType(source, R.id.llyt_agree, "field 'llytAgree'", LinearLayout.class);
        target.cbTreaty = Utils.findRequiredViewAsType(source, R.id.cb_treaty, "field 'cbTreaty'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        tvCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only binding: the view gets a listener but no activity field, so the description
        // mentions just the method.
        view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "method 'onViewClicked'");
        tvRegistrationProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "method 'onViewClicked'");
        tvRivacyProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goto_login, "method 'onViewClicked'");
        tvGotoLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Guards against unbinding twice; the target is cleared first so a repeated call fails
        // here instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views it was given.
        target.edtPhone = null;
        target.tvCode = null;
        target.edtCode = null;
        target.rlytCode = null;
        target.ivWatch = null;
        target.edtPwd = null;
        target.edtInvitationCode = null;
        target.rlytPwd = null;
        target.tvLogin = null;
        target.llytAgree = null;
        target.cbTreaty = null;
        target.tvCall = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable after unbinding.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvCallView.setOnClickListener(null);
        tvCallView = null;
        tvRegistrationProtocolView.setOnClickListener(null);
        tvRegistrationProtocolView = null;
        tvRivacyProtocolView.setOnClickListener(null);
        tvRivacyProtocolView = null;
        tvGotoLoginView.setOnClickListener(null);
        tvGotoLoginView = null;
    }
}
