/*
 * Binds the fragment's rvContent and srlRefreshe fields to the views with ids rv_content and
 * srl_refreshe inside the given root view. unbind clears them again.
 */
package com.brilator.benben.ui.user.fragment.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class FollowLiveListFragment_ViewBinding implements Unbinder {
    private FollowLiveListFragment target;

    public FollowLiveListFragment_ViewBinding(FollowLiveListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type, naming the field
        // in its message.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FollowLiveListFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.srlRefreshe = null;
    }
}
