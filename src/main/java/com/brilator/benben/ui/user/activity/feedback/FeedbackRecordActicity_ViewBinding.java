/*
 * Attaches FeedbackRecordActicity's three view fields and its img_back click handler to views
 * found under a root view, and detaches them on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Each findRequired call fails if its view is missing
 * or has the wrong type, naming the field or method in the error.
 */
package com.brilator.benben.ui.user.activity.feedback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

/**
 * 反馈记录
 */

public class FeedbackRecordActicity_ViewBinding implements Unbinder {
    private FeedbackRecordActicity target;
    private View imgBackView;

    public FeedbackRecordActicity_ViewBinding(FeedbackRecordActicity target) {
        // Searches the whole window, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackRecordActicity_ViewBinding(FeedbackRecordActicity target, View view) {
        this.target = target;

        target.rcvCommentView = Utils.findRequiredViewAsType(view, R.id.rlv_list, "field 'rcvCommentView'", RecyclerView.class);
        target.srlRefreshe = Utils.findRequiredViewAsType(view, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
        target.llytNoData = Utils.findRequiredViewAsType(view, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);

        imgBackView = Utils.findRequiredView(view, R.id.img_back, "method 'setClick'");
        // The debouncing listener filters rapid repeat clicks before calling setClick.
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackRecordActicity target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCommentView = null;
        target.srlRefreshe = null;
        target.llytNoData = null;

        // Removing the listener releases the anonymous listener's reference to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
