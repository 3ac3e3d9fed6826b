// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.interfaces): called whenever the dialog closes.
package com.kongzue.dialog.interfaces;

public interface OnDismissListener {
    void onDismiss();
}
