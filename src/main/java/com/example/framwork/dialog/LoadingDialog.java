package com.example.framwork.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.framwork.R;

/**
 * The loading box: a spinner with a text. failure and stop show a final text in place of the
 * spinner and close the box shortly after.
 */
public class LoadingDialog extends Dialog {
    private static final long CLOSE_DELAY = 1000;
    private final ProgressBar pbLoading;
    private final TextView tvContent;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fw_loading_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        pbLoading = findViewById(R.id.fw_pb_loading);
        tvContent = findViewById(R.id.fw_tv_loading);
    }

    public void setContent(String text) {
        pbLoading.setVisibility(View.VISIBLE);
        tvContent.setText(text);
    }

    /**
     * Shows the failure text, then closes.
     */
    public void failure(String msg) {
        finish(msg);
    }

    /**
     * Shows the success text, then closes.
     */
    public void stop(String msg) {
        finish(msg);
    }

    private void finish(String msg) {
        pbLoading.setVisibility(View.GONE);
        tvContent.setText(msg);
        if (!isShowing()) {
            show();
        }
        tvContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, CLOSE_DELAY);
    }
}
