/*
 * Wires a ModifyPhoneActivity to its layout: four views are looked up into the activity's fields,
 * and taps on both the next button and the code label go to onViewClicked, which tells them apart
 * by id. unbind reverses this and may run only once.
 */
package com.brilator.benben.ui.user.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.common.wgt.CheckCodeEditText;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
    private ModifyPhoneActivity target;

    /**
     * Both clickable views are remembered here so unbind can detach their listeners.
     */
    private View btnNextClickView;
    private View tvPhoneCodeClickView;

    public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The layout must hold a CheckCodeEditText under et_text, or binding fails at this cast.
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", CheckCodeEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone_code, "field 'tvPhoneCode' and method 'onViewClicked'");
        target.tvPhoneCode = Utils.castView(view, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
        tvPhoneCodeClickView = view;
        // tvPhoneCode is also the view the activity's countdown writes to; debouncing keeps a
        // quick double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran; the second call throws instead of repeating the
        // cleanup.
        ModifyPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling tvPhoneCode is what lets the activity's getCode null check skip the countdown
        // after unbind.
        target.etText = null;
        target.btnNext = null;
        target.tvPhone = null;
        target.tvPhoneCode = null;

        // Detaching the listeners keeps late taps from reaching the released activity.
        btnNextClickView.setOnClickListener(null);
        btnNextClickView = null;
        tvPhoneCodeClickView.setOnClickListener(null);
        tvPhoneCodeClickView = null;
    }
}
