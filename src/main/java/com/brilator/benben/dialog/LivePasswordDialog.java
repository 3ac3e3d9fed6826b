/*
 * Password prompt for a locked room on a custom AlertDialog layout. onCreate wires confirm, close
 * and a key listener, and each of the three dismisses first and then calls setClick. Because
 * cancelling is switched off, back presses act only through the key listener.
 */
package com.brilator.benben.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.brilator.benben.R;

/**
 * Asks for the password of a locked live room. Confirm hands the typed text to the callback; the
 * close button and the back key call onClose, and nothing else closes the dialog.
 */
public class LivePasswordDialog extends AlertDialog {

    /**
     * May be null; every handler checks it, so the dialog still closes without a callback.
     */
    private final setClick mClick;

    public LivePasswordDialog(Activity activity, setClick click) {
        super(activity, R.style.dialog_custom);
        this.mClick = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_live_password);
        EditText etPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClick != null) {
                    // The text is trimmed, so an empty field passes an empty string rather than
                    // null.
                    mClick.onClickListener(etPassword.getText().toString().trim());
                }
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClick != null) {
                    mClick.onClose();
                }
            }
        });
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Cleared so the EditText can raise the soft keyboard inside an AlertDialog.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acts on key-up only, so one back press calls onClose once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                    if (mClick != null) {
                        mClick.onClose();
                    }
                    return true;
                }
                // Back key-down is consumed here so it cannot reach default handling; other keys
                // return false and go on to the EditText.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    public interface setClick {
        void onClickListener(String password);

        void onClose();
    }
}
