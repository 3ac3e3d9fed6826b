/*
 * Dialog showing a code and a download address, each of which can be copied to the clipboard.
 * Copying is wired only when the matching string is non-empty: tapping the code copies it
 * silently, and the copy button copies the address and shows a toast. Values are stored by the
 * constructor and bound in onCreate. The cancel button, the back key and a touch outside all close
 * the dialog.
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
import android.widget.TextView;

import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.brilator.benben.R;

public class DownloadDialog extends AlertDialog {

    /**
     * Replaced by the constructor, so callers must pass non-null strings because onCreate calls
     * isEmpty on them.
     */
    private String mCode = "";
    private String mAddressUrl = "";

    Context mContext;

    public DownloadDialog(Context context, String code, String addressurl) {
        super(context, R.style.dialog_custom);
        mContext = context;
        mCode = code;
        mAddressUrl = addressurl;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_download);
        TextView tv_code = findViewById(R.id.tv_code);
        TextView tv_address_url = findViewById(R.id.tv_address_url);
        TextView copyView = findViewById(R.id.tv_copy);
        TextView cancelView = findViewById(R.id.tv_cancel);

        if (!mCode.isEmpty()) {
            tv_code.setText(mCode);
            // The code view itself is the copy target here, and unlike the address copy it shows
            // no toast.
            tv_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StringUtils.copyToClipBoard(mContext, mCode);
                }
            });

        }
        if (!mAddressUrl.isEmpty()) {
            tv_address_url.setText("" + mAddressUrl);
            // With an empty address the copy button gets no listener, so tapping it does nothing.
            copyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StringUtils.copyToClipBoard(mContext, mAddressUrl);
                    ToastUtil.show(mContext,"复制成功");
                }
            });
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // A fully transparent window background, so only the layout's own drawing shows.
        DownloadDialog.this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Clears FLAG_ALT_FOCUSABLE_IM so focusability alone governs input method behaviour.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //如果想要点击外部时弹出框不消失，那么我们可以把他设置为false
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        //返回键退出
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Consumes back after dismissing; any other key returns false for default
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

}
