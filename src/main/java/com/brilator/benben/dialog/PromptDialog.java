/*
 * Simple confirm prompt: the constructor stores title, message and callback, and onCreate binds
 * them to app_dialog_prompt. Cancel, outside touch and the back key close without a call; confirm
 * calls setClick first and then dismisses.
 */
package com.brilator.benben.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brilator.benben.R;

/**
 * Title, message and cancel / confirm. Only confirm runs the callback; both close the dialog.
 */
public class PromptDialog extends AlertDialog {

    private final String mTitle;
    private final String mMessage;
    /**
     * May be null; confirm then only closes.
     */
    private final setClick mClick;

    public PromptDialog(Activity activity, String title, String message, setClick click) {
        super(activity, R.style.dialog_custom);
        this.mTitle = title;
        this.mMessage = message;
        this.mClick = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_prompt);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        // Texts come from fields fixed at construction, so a changed title or message needs a new
        // dialog.
        tvTitle.setText(mTitle);
        tvContent.setText(mMessage);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {
                    mClick.onClickListener();
                }
                dismiss();
            }
        });
        // Transparent so only the layout's own background is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Unlike the password dialogs, both outside touches and the back key dismiss here.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public interface setClick {
        void onClickListener();
    }
}
