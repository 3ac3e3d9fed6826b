/*
 * Connects LiveEndActivity's audience, time and content views and its finish button to the layout
 * through ButterKnife, and undoes all of it in unbind. The constructor fills the activity's fields
 * and routes taps on tv_finish to onClick. unbind clears those fields and the listener, and it may
 * run only once for each binding.
 */
package com.brilator.benben.ui.divination.activity.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class LiveEndActivity_ViewBinding implements Unbinder {
    private LiveEndActivity target;

    /**
     * Kept so that unbind can remove the click listener attached to it.
     */
    private View viewFinish;

    public LiveEndActivity_ViewBinding(LiveEndActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LiveEndActivity_ViewBinding(final LiveEndActivity target, View source) {
        this.target = target;

        target.tvAudience = Utils.findRequiredViewAsType(source, R.id.tv_audience, "field 'tvAudience'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        viewFinish = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
        viewFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        LiveEndActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAudience = null;
        target.tvTime = null;
        target.llContent = null;

        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
