/*
 * Wires a ModifyPasswordActivity to its layout by looking up seven views into the activity's
 * fields and routing taps on the submit button to onViewClicked; unbind reverses this and may run
 * only once.
 */
package com.brilator.benben.ui.user.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    /**
     * Kept so unbind can remove the submit listener.
     */
    private View tvModifyPasswordSubmitClickView;

    /**
     * Uses the window's decor view, so the content view must be set before binding.
     */
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        // viewLine is declared as a plain View, so any view class passes; the other fields are
        // cast and fail binding if the layout's type differs.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.edtModifyOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_modify_old_password, "field 'edtModifyOldPassword'", EditText.class);
        target.edtModifyNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_modify_new_password, "field 'edtModifyNewPassword'", EditText.class);
        target.edtModifyPassword = Utils.findRequiredViewAsType(source, R.id.edt_modify_password, "field 'edtModifyPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_modify_password_submit, "field 'tvModifyPasswordSubmit' and method 'onViewClicked'");
        target.tvModifyPasswordSubmit = Utils.castView(view, R.id.tv_modify_password_submit, "field 'tvModifyPasswordSubmit'", TextView.class);
        tvModifyPasswordSubmitClickView = view;
        // Debounced, so a quick double tap on submit calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOldPwd = Utils.findRequiredViewAsType(source, R.id.ll_old_pwd, "field 'llOldPwd'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: null means unbind already ran, so a second call
        // throws.
        ModifyPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these lines, reads of the activity's view fields return null.
        target.viewLine = null;
        target.llytTitle = null;
        target.edtModifyOldPassword = null;
        target.edtModifyNewPassword = null;
        target.edtModifyPassword = null;
        target.tvModifyPasswordSubmit = null;
        target.llOldPwd = null;

        // Removing the listener stops the button from calling back into the released activity.
        tvModifyPasswordSubmitClickView.setOnClickListener(null);
        tvModifyPasswordSubmitClickView = null;
    }
}
