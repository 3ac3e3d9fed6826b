/*
 * Sets UserLivePastFragment's grid and refresh-layout fields from views found by id under the
 * given root, and nulls them again on unbind.
 */
package com.brilator.benben.ui.user.fragment.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class UserLivePastFragment_ViewBinding implements Unbinder {
    private UserLivePastFragment target;

    public UserLivePastFragment_ViewBinding(UserLivePastFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has the wrong type, naming the field in the
        // message.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UserLivePastFragment target = this.target;
        // target is nulled after the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.srlRefreshe = null;
    }
}
