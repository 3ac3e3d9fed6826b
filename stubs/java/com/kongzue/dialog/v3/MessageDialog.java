// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.MessageDialog): a title/message dialog with ok and cancel buttons, on android.app.AlertDialog.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * The ok button (positive) closes the dialog. The cancel button (negative) runs its listener and
 * closes the dialog unless the listener returns true, which leaves closing to doDismiss. The
 * dismiss listener hears every close.
 */
public class MessageDialog extends BaseDialog {

    private AlertDialog mDialog;
    private OnDialogButtonClickListener mCancelListener;
    private OnDismissListener mDismissListener;

    public static MessageDialog show(Activity context, CharSequence title, CharSequence message,
                                     CharSequence okButton, CharSequence cancelButton) {
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null)
                .setNegativeButton(cancelButton, null)
                .create();
        messageDialog.mDialog.setOnDismissListener(dialog -> {
            if (messageDialog.mDismissListener != null) {
                messageDialog.mDismissListener.onDismiss();
            }
        });
        messageDialog.mDialog.show();
        messageDialog.mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> messageDialog.doDismiss());
        messageDialog.mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> messageDialog.onCancelClick(v));
        return messageDialog;
    }

    private void onCancelClick(View v) {
        if (mCancelListener == null || !mCancelListener.onClick(this, v)) {
            doDismiss();
        }
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        mCancelListener = listener;
        return this;
    }

    public MessageDialog setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
        return this;
    }

    @Override
    public void doDismiss() {
        mDialog.dismiss();
    }
}
