/*
 * Shared base for the app's bottom sheets: subclasses inflate and set their content in their own
 * constructors, and show() resizes the window every time it is displayed.
 */
package com.brilator.benben.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.brilator.benben.R;

/**
 * A sheet along the bottom edge, full width, closed by a touch outside.
 */
abstract class BottomDialog extends Dialog {

    BottomDialog(Activity activity) {
        super(activity, R.style.BottomAnimDialogStyle);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // Attributes are changed after super.show(), once the window exists; zero decor padding
        // lets the content reach both screen edges.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
