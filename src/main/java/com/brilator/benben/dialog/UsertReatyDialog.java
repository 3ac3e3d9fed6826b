/*
 * Shows a consent dialog that cannot be cancelled, with body text built from HTML holding two
 * agreement links. Tapping a link opens that link's URL in an in-app web view through BaseGoto.
 * Agreeing runs the caller's setOnclick callback and then dismisses. Declining or pressing back
 * calls AppManager's AppExit with the stored activity and then dismisses. The activity given to
 * the constructor is kept for both the link navigation and the exit call.
 */
package com.brilator.benben.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.framwork.base.BaseGoto;
import com.example.framwork.baseapp.AppManager;
import com.brilator.benben.R;

/**
 * 用户隐私协议弹框
 */
public class UsertReatyDialog extends AlertDialog {
    /**
     * Caller's callback for the agree button; it may be null, and then agreeing only dismisses the
     * dialog.
     */
    private setOnclick onclick;
    Activity mActivity;
    String mWebUrl = "http://api.vendor.example/operation/page/view/id/15";

    public UsertReatyDialog(Activity activity, String webUrl, setOnclick onclick) {
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.mWebUrl = webUrl;
        this.onclick = onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_usertreaty);

        TextView tvcontent = findViewById(R.id.tv_content);
        TextView tvgree = findViewById(R.id.tv_garee);
        TextView tvcancel = findViewById(R.id.tv_cancel);
        // fromHtml turns each <a> into a URLSpan; the loop below replaces those spans. The two
        // full-width spaces (&#12288;) indent the first line.
        CharSequence source = Html.fromHtml("&#12288;&#12288;您注册成为周易大师用户的过程中，需要完成我们的注册流程并且以点击的形式在线签署以下协议，请您务必仔细阅读、充分理解协议中的条款内容后点击同意：<a href=\"http://api.vendor.example/customer/login/service.html\">《用户隐私协议》</a>与<a href=\"https://api.vendor.example/index.php/operation/page/publicity\">《用户隐私政策》</a>");
        SpannableStringBuilder manager = new SpannableStringBuilder(source);
        // Collects every link span over the whole text so each one can be swapped for a click
        // handler.
        Object[] spans = manager.getSpans(0, source.length(), URLSpan.class);
        for (Object span : spans) {
            int start = manager.getSpanStart(span);
            int end = manager.getSpanEnd(span);
            // The original flags are reused so the replacement span covers the same range and
            // keeps the same behavior.
            int flag = manager.getSpanFlags(span);
            // The URL is read before removeSpan and captured on each pass of the loop, so each
            // link opens its own address.
            String url = ((URLSpan) span).getURL();
            manager.removeSpan(span);
            manager.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    BaseGoto.toWebView(mActivity, "用户隐私协议", url, R.color.white, R.mipmap.ic_back_black, true);
                }
            }, start, end, flag);
        }
        if (tvcontent != null) {
            tvcontent.setLinksClickable(true);
            // LinkMovementMethod routes taps on the text to the ClickableSpan objects; without it
            // the links do nothing.
            tvcontent.setMovementMethod(LinkMovementMethod.getInstance());
            tvcontent.setText(manager);
        }

        if (tvgree != null) {
            tvgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before dismiss, so it still sees the dialog showing.
                    if (onclick != null) {
                        onclick.setonclick();
                    }
                    dismiss();
                }
            });
        }
        if (tvcancel != null) {
            tvcancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                }
            });
        }

        // A transparent window background means only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // AlertDialog windows can carry FLAG_ALT_FOCUSABLE_IM; clearing it lets an input method
        // show for this window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        // With outside touch and cancel both off, the only ways out are the two buttons and the
        // back-key handler below.
        setCancelable(false);

        setOnKeyListener(new OnKeyListener() {//监听返回键
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        AppManager.getAppManager().AppExit(mActivity, true);
                        dismiss();
                        return true;
                    // Other keys return false so the dialog's default key handling still runs.
                    default:
                        return false;
                }
            }
        });
    }

    @Override
    public void show() {
        // Only delegates to AlertDialog.show, which runs onCreate on the first call.
        super.show();
    }


    public void close(View view) {
        dismiss();
    }

    /*
     * 按钮点击事件回调
     */
    public interface setOnclick {
        /**
         * Invoked when the agree button is tapped, just before the dialog is dismissed.
         */
        void setonclick();
    }
}
