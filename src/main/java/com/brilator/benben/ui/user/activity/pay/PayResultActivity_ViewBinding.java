/*
 * Binds PayResultActivity's annotated views and click handlers to a view tree, and releases them
 * again. The constructor looks up each required id and stores the view in the activity's field.
 * Both buttons are routed to the activity's onViewClicked. unbind clears the fields and listeners,
 * and it may run once per binding.
 */
package com.brilator.benben.ui.user.activity.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    private View tvLookMemberView;
    private View tvGoHomeView;

    public PayResultActivity_ViewBinding(PayResultActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field if the layout lacks the id or
        // holds a different view type.
        target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
        target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_look_member, "field 'tvLookMember' and method 'onViewClicked'");
        target.tvLookMember = Utils.castView(view, R.id.tv_look_member, "field 'tvLookMember'", TextView.class);
        // The view is kept so unbind can detach its listener later.
        tvLookMemberView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_payResult, "field 'tvPayResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_goHome, "field 'tvGoHome' and method 'onViewClicked'");
        target.tvGoHome = Utils.castView(view, R.id.tv_goHome, "field 'tvGoHome'", TextView.class);
        tvGoHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        // A second call to unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPaymentType = null;
        target.tvPaymentTime = null;
        target.tvLookMember = null;
        target.tvPayResult = null;
        target.tvGoHome = null;

        // Removing the listeners stops clicks from reaching the activity after its fields are
        // nulled.
        tvLookMemberView.setOnClickListener(null);
        tvLookMemberView = null;
        tvGoHomeView.setOnClickListener(null);
        tvGoHomeView = null;
    }
}
