/*
 * Binds the activity's right_title TextView and rv_skill RecyclerView to its fields and routes
 * taps on the title to the activity's onClick. unbind clears those fields and the listener, and it
 * can run only once per binding.
 */
package com.brilator.benben.ui.user.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class GoodSkillsActivity_ViewBinding implements Unbinder {
    private GoodSkillsActivity target;

    private View rightTitleView;

    public GoodSkillsActivity_ViewBinding(GoodSkillsActivity target) {
        // Uses the window's decor view as the root, so the view lookups search the activity's
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public GoodSkillsActivity_ViewBinding(final GoodSkillsActivity target, View source) {
        this.target = target;

        View rightTitle = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
        target.rightTitle = Utils.castView(rightTitle, R.id.right_title, "field 'rightTitle'", TextView.class);
        rightTitleView = rightTitle;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap
        // reaches target.onClick once.
        rightTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rvSkill = Utils.findRequiredViewAsType(source, R.id.rv_skill, "field 'rvSkill'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GoodSkillsActivity target = this.target;
        // Nulling target first makes a second unbind fail here instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightTitle = null;
        target.rvSkill = null;

        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
    }
}
