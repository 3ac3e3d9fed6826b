/*
 * Dialog showing a coupon's name and price over a transparent window background. The constructor
 * only stores the values and callback; onCreate inflates the layout and binds them, so an empty
 * name or price keeps the layout's own text. The use button calls the setClick callback and then
 * closes, while the cancel button, the back key and a touch outside only close.
 */
package com.brilator.benben.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilator.benben.R;

public class CouponDialog extends AlertDialog {

    /**
     * Overwritten by the constructor, so callers must pass non-null strings; onCreate calls
     * isEmpty on them.
     */
    private String mName = "";
    private String mPrice = "";

    Context mContext;
    private setClick mClick;

    public CouponDialog(Context context, String name, String price, setClick  click) {
        super(context, R.style.dialog_custom);
        mContext = context;
        mName = name;
        mPrice = price;
        mClick = click;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_coupon);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_price = findViewById(R.id.tv_price);
        ImageView iv_user = findViewById(R.id.iv_use);
        ImageView iv_cancel = findViewById(R.id.btn_cancel);

        if (!mName.isEmpty()) {
            tv_name.setText(mName);
        }
        if (!mPrice.isEmpty()) {
            tv_price.setText(mPrice);
        }

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        iv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, and mClick is called without a null check, so
                // a callback is required.
                mClick.onClickListener();
                dismiss();
            }
        });

        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        CouponDialog.this.getWindow()
                .setBackgroundDrawable(new ColorDrawable(0));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the window's focusability alone decide how it works
        // with the input method.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //如果想要点击外部时弹出框不消失，那么我们可以把他设置为false
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        //返回键退出
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Back is consumed after dismissing; other keys return false and keep default
                // handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }


    @Override
    public void show() {

        super.show();

    }


    public void close(View v) {
        this.dismiss();
    }


    /**
     * Fired only by the use button, just before the dialog closes.
     */
    public interface setClick {
        void onClickListener();
    }

}
