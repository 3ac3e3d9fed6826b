/*
 * Shows a dialog with withdrawal-rule text supplied by the caller. onCreate inflates the layout
 * and puts the text into tv_connet unless it is empty. It wires both the close button and the back
 * key to dismiss. It also makes the window background transparent and lets a touch outside cancel
 * the dialog.
 */
package com.brilator.benben.ui.user.activity.withdraw.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brilator.benben.R;

public class WithdrawalRulesDialog extends AlertDialog {

    Context mContext;
    /**
     * onCreate calls isEmpty on this value, so the constructor must not be given null.
     */
    private String connet = "";

    public WithdrawalRulesDialog(Context context, String connet) {
        super(context, R.style.dialog_custom);
        mContext = context;
        this.connet = connet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdrawal_rules);

        TextView tvConnet =  findViewById(R.id.tv_connet);
        TextView tvClose= findViewById(R.id.tv_close);

        // An empty string leaves whatever text the layout itself defines.
        if (!connet.isEmpty()) {
            tvConnet.setText("" + connet);
        }

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // A ColorDrawable of 0 is fully transparent, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // AlertDialog can set FLAG_ALT_FOCUSABLE_IM on its window; clearing it lets the window
        // interact with the input method.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setOnKeyListener(new OnKeyListener() {
            public boolean onKey(DialogInterface arg0, int arg1, KeyEvent event) {
                // The back key is consumed on both its down and up events by dismissing; all other
                // keys return false so default handling runs.
                if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
                    dismiss();
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });

    }

    @Override
    public void show() {
        super.show();
    }

    public void close(View view) {
        dismiss();
    }
}
