/*
 * Pay-password dialog: the constructor keeps title, amount and callback, and onCreate binds them
 * to app_dialog_password and listens for CheckCodeEditText to report a finished entry. Only a
 * finished entry calls setClick; the close button and the back key close without any call, so the
 * caller cannot tell which of them happened.
 */
package com.brilator.benben.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.common.wgt.CheckCodeEditText;

/**
 * Pay password entry: title, amount and six boxes. The sixth digit hands the password to the
 * callback and closes the dialog.
 */
public class PasswordDialog extends AlertDialog {

    private final String mTitle;
    private final String mMoney;
    private final setClick mClick;

    public PasswordDialog(Activity activity, String title, String money, setClick click) {
        super(activity, R.style.dialog_custom);
        this.mTitle = title;
        this.mMoney = money;
        this.mClick = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_password);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMoney = findViewById(R.id.tv_money);
        CheckCodeEditText etPassword = findViewById(R.id.et_password);
        tvTitle.setText(mTitle);
        // The amount is shown unformatted after a yuan sign, e.g. money "12.50" shows "¥12.50".
        tvMoney.setText("¥" + mMoney);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        etPassword.setOnInputFinishListener(new CheckCodeEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String text) {
                if (mClick != null) {
                    // The callback runs before dismiss, the reverse of LivePasswordDialog's order.
                    mClick.onClickListener(text);
                }
                dismiss();
            }
        });
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // AlertDialog blocks the soft keyboard unless this flag is cleared.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard stays open when the window shows, and the focus request sends typed digits
        // straight into the boxes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        etPassword.requestFocus();
        setCanceledOnTouchOutside(false);
        // The back key cancels, but outside touches do not.
        setCancelable(true);
    }

    public interface setClick {
        void onClickListener(String password);
    }
}
