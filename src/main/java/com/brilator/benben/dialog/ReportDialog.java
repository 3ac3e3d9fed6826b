/*
 * Two-entry popup on XPopup's AttachPopupView: getImplLayoutId names the layout and onCreate wires
 * its entries. Each entry dismisses the popup first and then calls the matching setOnclick method,
 * so the callback runs while the popup is closing.
 */
package com.brilator.benben.dialog;

import android.app.Activity;
import android.view.View;

import com.brilator.benben.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * Small menu anchored to the title bar's icon: 举报 (report) or 分享 (share). A choice closes the
 * menu and runs its callback.
 */
public class ReportDialog extends AttachPopupView {

    /**
     * May be null; the entries then only dismiss.
     */
    private final setOnclick mOnclick;

    public ReportDialog(Activity activity, setOnclick onclick) {
        super(activity);
        this.mOnclick = onclick;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must hold tv_report and tv_share, which onCreate looks up by id.
        return R.layout.app_popup_report;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnclick != null) {
                    mOnclick.goReport();
                }
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnclick != null) {
                    mOnclick.goShare();
                }
            }
        });
    }

    public interface setOnclick {
        void goReport();

        void goShare();
    }
}
