/*
 * Report form on a custom AlertDialog: onCreate fills app_dialog_report_master, and submit trims
 * the typed text and passes it to ReportListener before dismissing. Close, the back key and
 * outside touches just dismiss, dropping the typed text without a call.
 */
package com.brilator.benben.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.brilator.benben.R;

/**
 * Form for reporting a master: the typed reason goes to the listener and the dialog closes.
 */
public class ReportMasterDialog extends AlertDialog {

    private final Activity mActivity;
    private final ReportListener mListener;

    public ReportMasterDialog(Activity activity, ReportListener listener) {
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_report_master);
        EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no length check, so an empty field is submitted as an empty string.
                String comment = etContent.getText().toString().trim();
                if (mListener != null) {
                    mListener.getComment(comment);
                }
                // Submit always closes the dialog after the listener returns, whatever the text.
                dismiss();
            }
        });
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Cleared so the EditText can raise the soft keyboard inside an AlertDialog.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * getComment receives the trimmed text, which may be empty.
     */
    public interface ReportListener {
        void getComment(String comment);
    }
}
