/*
 * Template for every screen: subclasses supply the layout id, intent reading and view setup, and
 * override boolean hooks to opt into EventBus, a transparent status bar or their own content view.
 * Only one two-button dialog is tracked per screen; showing a new one closes the last, and
 * onDestroy closes whatever is still showing. The dialog builder is static and package-visible, so
 * QuickFragment builds the same dialog against its host activity.
 */
package com.example.framwork.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.framwork.R;
import com.example.framwork.baseapp.AppManager;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate sets the layout and binds its views, sets up the status bar,
 * registers with EventBus and AppManager, then calls initPUserInfo, getIntentData and
 * initViewsAndEvents in this order. onDestroy undoes it.
 */
public abstract class QuickActivity extends AppCompatActivity {
    /**
     * Both point at this activity and are set first in onCreate, so every later hook can use them
     * as an Activity or a Context.
     */
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Set only when isSetContentView() is true and stays null otherwise, which is why onDestroy
     * checks it before unbinding.
     */
    private Unbinder unbinder;
    /**
     * The last dialog shown by showTwoBtnDialog; a new call closes it and then replaces it.
     */
    private Dialog quickDialog;

    /**
     * Receives the two-button dialog's clicks; createTwoBtnDialog calls each method after the
     * dialog has been dismissed.
     */
    public interface IDialogListener {
        void leftClick();

        void rightClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // ButterKnife can only bind once setContentView has put the views in place, so the two run
        // together; a subclass that returns false sets its own content and gets no binding here.
        if (isSetContentView()) {
            setContentView(getContentViewLayoutID());
            unbinder = ButterKnife.bind(this);
        }
        // Runs whether or not a layout was set here; with the default hooks it changes nothing.
        setStatusBarView();
        if (isUseEventBus()) {
            // EventBus refuses a subscriber with no @Subscribe method, so a subclass returning
            // true from isUseEventBus must declare one.
            EventBus.getDefault().register(this);
        }
        AppManager.getAppManager().addActivity(this);
        // The subclass hooks run last, once views, EventBus and the AppManager entry are ready;
        // getIntentData comes before initViewsAndEvents so fields read from the intent are already
        // set when the views are filled.
        initPUserInfo();
        getIntentData(getIntent());
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        // Closes a showing dialog before the activity goes, while its window is still attached.
        dismissQuickDialog();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Checked rather than tied to isUseEventBus(), so a screen that never registered skips the
        // call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Matches the addActivity in onCreate, taking this screen off AppManager's stack.
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /**
     * Receives the launching intent before initViewsAndEvents.
     */
    protected abstract void getIntentData(Intent intent);

    /**
     * Empty by default; override for setup that must run before the intent is read.
     */
    protected void initPUserInfo() {
    }

    /**
     * Return true to have onCreate register this screen with EventBus.
     */
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * True: the content is drawn under a transparent status bar.
     */
    protected boolean setStatusBarTrans() {
        return false;
    }

    /**
     * Sets up the status bar after the layout: transparent when setStatusBarTrans() is true.
     */
    protected void setStatusBarView() {
        // Clearing the translucent flag and asking the window to draw system bar backgrounds lets
        // setStatusBarColor take effect; LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content
        // extend under the bar, whose colour is then made transparent.
        if (setStatusBarTrans()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * False for layouts that carry their own title row.
     */
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    /**
     * False when the subclass sets its content itself.
     */
    protected boolean isSetContentView() {
        return true;
    }

    protected void loginRefreshView() {
    }

    protected void logoutRefreshView() {
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A dialog with a title (when showTitle), a content text and two buttons. A click closes the
     * dialog, then reaches the listener. Colours are colour resources; the button backgrounds are
     * drawable resources, 0 for none.
     */
    public void showTwoBtnDialog(String title, String content, String leftBtnText, String rightBtnText,
                                 @ColorRes int leftTextColor, @ColorRes int rightTextColor,
                                 @DrawableRes int leftBtnBg, @DrawableRes int rightBtnBg,
                                 @ColorRes int titleColor, @ColorRes int contentColor, boolean showTitle,
                                 IDialogListener listener, DialogInterface.OnDismissListener onDismissListener) {
        // Delegates with cancelable set to true.
        showTwoBtnDialog(title, content, leftBtnText, rightBtnText, leftTextColor, rightTextColor, leftBtnBg,
                rightBtnBg, titleColor, contentColor, showTitle, true, listener, onDismissListener);
    }

    /**
     * As above; cancelable tells whether back or a touch outside closes the dialog.
     */
    public void showTwoBtnDialog(String title, String content, String leftBtnText, String rightBtnText,
                                 @ColorRes int leftTextColor, @ColorRes int rightTextColor,
                                 @DrawableRes int leftBtnBg, @DrawableRes int rightBtnBg,
                                 @ColorRes int titleColor, @ColorRes int contentColor, boolean showTitle,
                                 boolean cancelable, IDialogListener listener,
                                 DialogInterface.OnDismissListener onDismissListener) {
        // Closes any dialog still showing, so quickDialog only ever refers to the newest one.
        dismissQuickDialog();
        quickDialog = createTwoBtnDialog(this, title, content, leftBtnText, rightBtnText, leftTextColor,
                rightTextColor, leftBtnBg, rightBtnBg, titleColor, contentColor, showTitle, cancelable, listener,
                onDismissListener);
        quickDialog.show();
    }

    public void dismissQuickDialog() {
        // Does nothing when no dialog was created yet or the last one is already closed.
        if (quickDialog != null && quickDialog.isShowing()) {
            quickDialog.dismiss();
        }
    }

    /**
     * Builds the dialog without showing it; both callers call show() themselves. All colour and
     * background arguments are resource ids, with 0 keeping what the layout defines.
     */
    static Dialog createTwoBtnDialog(Context context, String title, String content, String leftBtnText,
                                     String rightBtnText, int leftTextColor, int rightTextColor, int leftBtnBg,
                                     int rightBtnBg, int titleColor, int contentColor, boolean showTitle,
                                     boolean cancelable, final IDialogListener listener,
                                     DialogInterface.OnDismissListener onDismissListener) {
        final Dialog dialog = new Dialog(context);
        // The title feature must be dropped before setContentView; the layout carries its own
        // title view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fw_two_btn_dialog);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        // Both follow cancelable: with false, neither back nor a touch outside closes the dialog,
        // only a button does.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnDismissListener(onDismissListener);
        TextView tvTitle = dialog.findViewById(R.id.fw_tv_dialog_title);
        TextView tvContent = dialog.findViewById(R.id.fw_tv_dialog_content);
        TextView tvLeft = dialog.findViewById(R.id.fw_tv_dialog_left);
        TextView tvRight = dialog.findViewById(R.id.fw_tv_dialog_right);
        // GONE takes the hidden title out of the layout so the content moves up; the title text is
        // still set either way.
        tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeft.setText(leftBtnText);
        tvRight.setText(rightBtnText);
        // A 0 colour id keeps the text colour given in the layout.
        setColor(context, tvTitle, titleColor);
        setColor(context, tvContent, contentColor);
        setColor(context, tvLeft, leftTextColor);
        setColor(context, tvRight, rightTextColor);
        // A 0 background id keeps the layout's own background.
        if (leftBtnBg != 0) {
            tvLeft.setBackgroundResource(leftBtnBg);
        }
        if (rightBtnBg != 0) {
            tvRight.setBackgroundResource(rightBtnBg);
        }
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the listener sees a closed dialog and may open another.
                dialog.dismiss();
                if (listener != null) {
                    listener.leftClick();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.rightClick();
                }
            }
        });
        return dialog;
    }

    /**
     * Resolves a colour resource id to a colour value; 0 leaves the text colour as it is.
     */
    private static void setColor(Context context, TextView textView, int colorRes) {
        if (colorRes != 0) {
            textView.setTextColor(ContextCompat.getColor(context, colorRes));
        }
    }
}
