/*
 * Sets UserLiveHomeFragment's tab strip and pager fields from views found by id under the given
 * root, and nulls them on unbind.
 */
package com.brilator.benben.ui.user.fragment.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class UserLiveHomeFragment_ViewBinding implements Unbinder {
    private UserLiveHomeFragment target;

    public UserLiveHomeFragment_ViewBinding(UserLiveHomeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or of the wrong type, naming the field.
        target.rlvTip = Utils.findRequiredViewAsType(source, R.id.rlv_tip, "field 'rlvTip'", RecyclerView.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @Override
    public void unbind() {
        UserLiveHomeFragment target = this.target;
        // target is nulled after the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvTip = null;
        target.vpContent = null;
    }
}
