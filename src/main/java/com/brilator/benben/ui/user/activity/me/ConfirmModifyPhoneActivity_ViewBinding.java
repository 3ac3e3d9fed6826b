/*
 * Connects ConfirmModifyPhoneActivity to its layout. The constructor finds the four views under a
 * source view and stores them in the activity's fields. Clicks on the get-code and complete views
 * go to onViewClicked through debouncing listeners. Those two views are also kept here so unbind
 * can remove their listeners; unbind works once, and a second call throws IllegalStateException.
 */
package com.brilator.benben.ui.user.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class ConfirmModifyPhoneActivity_ViewBinding implements Unbinder {
    private ConfirmModifyPhoneActivity target;

    private View view2131297725;

    private View view2131296477;

    @UiThread
    public ConfirmModifyPhoneActivity_ViewBinding(ConfirmModifyPhoneActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmModifyPhoneActivity_ViewBinding(final ConfirmModifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        // If the id is not in the layout, findRequiredView throws an error that names the field
        // and method, instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view2131297725 = view;
        // The debouncing listener ignores taps that come in quick succession, so a double tap does
        // not send two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
        target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
        view2131296477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    }

    @Override
    public void unbind() {
        ConfirmModifyPhoneActivity target = this.target;
        // target is cleared right after this check, so any later call to unbind fails here instead
        // of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGetCode = null;
        target.btnComplete = null;
        target.edtPhone = null;
        target.edtCode = null;

        view2131297725.setOnClickListener(null);
        view2131297725 = null;
        view2131296477.setOnClickListener(null);
        view2131296477 = null;
    }
}
