/*
 * Connects FeedbackActivity to its layout: seven views are found by id and stored in the
 * activity's fields. The right title and the submit view get debouncing click listeners, both
 * routed to onViewClicked. Those two views are kept here so unbind can remove their listeners.
 * unbind clears every bound field, and a second call throws IllegalStateException.
 */
package com.brilator.benben.ui.user.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.framwork.widget.selectgvimage.CustomSelectImageView;
import com.brilator.benben.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View view2131297335;

    private View view2131297886;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Searches from the window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once, then cast to the
        // field's type. castView throws with the field's name if the type does not match.
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightRitle' and method 'onViewClicked'");
        target.rightRitle = Utils.castView(view, R.id.right_title, "field 'rightRitle'", TextView.class);
        view2131297335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131297886 = view;
        // The debouncing listener ignores taps that come in quick succession, so a double tap on
        // submit does not send the feedback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", CustomSelectImageView.class);
        target.tvFeedTitle = Utils.findRequiredViewAsType(source, R.id.tv_feedTitle, "field 'tvFeedTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightRitle = null;
        target.rlvType = null;
        target.edtContent = null;
        target.edtPhone = null;
        target.tvSubmit = null;
        target.ivSelect = null;
        target.tvFeedTitle = null;

        // The listeners are removed from the kept views so they no longer point at the activity
        // after unbinding.
        view2131297335.setOnClickListener(null);
        view2131297335 = null;
        view2131297886.setOnClickListener(null);
        view2131297886 = null;
    }
}
