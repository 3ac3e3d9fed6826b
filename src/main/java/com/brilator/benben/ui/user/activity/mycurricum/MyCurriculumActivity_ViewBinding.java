/*
 * Finds the three views of MyCurriculumActivity by id and assigns them to its fields, then clears
 * them again on unbind.
 */
package com.brilator.benben.ui.user.activity.mycurricum;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

public class MyCurriculumActivity_ViewBinding implements Unbinder {
    private MyCurriculumActivity target;

    public MyCurriculumActivity_ViewBinding(MyCurriculumActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MyCurriculumActivity_ViewBinding(MyCurriculumActivity target, View source) {
        this.target = target;

        // A required lookup fails if the id is not found in the source view, so the layout must
        // contain all three ids.
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyCurriculumActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fields so the activity no longer refers to the views.
        target.llytNoData = null;
        target.rlvList = null;
        target.srlRefreshe = null;
    }
}
