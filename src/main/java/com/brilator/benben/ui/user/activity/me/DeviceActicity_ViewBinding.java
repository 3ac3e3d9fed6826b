/*
 * Connects DeviceActicity to its layout: the list, refresh layout and empty-state view are found
 * by id and stored in the activity's fields. Clicks on the back view go to onClick through a
 * debouncing listener. Only that view is kept here, because its listener is the only one unbind
 * must remove; unbind works once and throws IllegalStateException on a second call.
 */
package com.brilator.benben.ui.user.activity.me;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class DeviceActicity_ViewBinding implements Unbinder {
    private DeviceActicity target;

    private View view2131297343;

    @UiThread
    public DeviceActicity_ViewBinding(DeviceActicity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceActicity_ViewBinding(final DeviceActicity target, View source) {
        this.target = target;

        View view;
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        // The back view has no field of its own; it is looked up only to attach the listener, and
        // a missing id in the layout throws here.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view2131297343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceActicity target = this.target;
        // target is cleared before the fields, so a later call to unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvList = null;
        target.srlRefreshe = null;
        target.llytNoData = null;

        view2131297343.setOnClickListener(null);
        view2131297343 = null;
    }
}
