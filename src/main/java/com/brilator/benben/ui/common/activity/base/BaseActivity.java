/*
 * Gives the app's screens shared behavior. On setup it caches the application, the current user
 * and a helper object, and it keeps that user in step with login and logout events from the event
 * bus. It also builds the common title bar and status bar from hook methods that subclasses may
 * override, offers two-button dialogs and a phone-number check, and starts screens with the
 * single-top flag. Every launch that reaches startActivityForResult passes a check that drops a
 * repeat launch of the same target within 500 ms.
 */
package com.brilator.benben.ui.common.activity.base;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.StringUtils;
import com.brilator.benben.R;
import com.brilator.benben.app.AppApplication;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.BaseHelperClass;
import com.brilator.benben.common.Routes;
import com.brilator.benben.model.UserInfo;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends QuickActivity {
    public TextView tvRightTitle;//右侧按钮
    protected RelativeLayout rlLeftBack;
    protected ImageView ivLeftBack;
    protected ImageView ivRightTitle;
    protected AppApplication mApplication;
    protected UserInfo userInfo;
    protected BaseHelperClass baseHelperClass;
    /**
     * These hold the target and uptime of the last recorded launch; only checkDoubleClick reads
     * and writes them.
     */
    private String mActivityJumpTag;
    private long mClickTime;
    protected LinearLayout titleBar;

    @Override
    protected void initPUserInfo() {
        mApplication = (AppApplication) getApplication();
        // userInfo is read once here; afterwards only onEventMainThread changes it.
        userInfo = AccountManger.getInstance().getUserInfo();
        baseHelperClass = new BaseHelperClass(this);
        baseHelperClass.setUserInfo(userInfo);
    }

    @Override
    protected void getIntentData(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            getBundleData(intent.getExtras());
        }
    }

    protected void getBundleData(Bundle extras) {
    }

    /**
     * Returns true only when there is a user with a non-empty id. Otherwise it returns false, and
     * when isJump is set it also opens the login screen first.
     */
    public boolean isLogin(boolean isJump) {
        if (userInfo != null && !TextUtils.isEmpty(getUserId_2())) {
            return true;
        }
        if (isJump) {
            Routes.goLogin(mActivity);
        }
        return false;
    }

    /**
     * Never returns null: a missing user or id gives an empty string.
     */
    public String getUserId_2() {
        if (userInfo != null && userInfo.id != null && !TextUtils.isEmpty(userInfo.id)) {
            return userInfo.id;
        }
        return "";
    }

    /**
     * Reads each title-bar view by id and skips any view that the layout lacks.
     */
    protected void initTitle(String titleStr) {
        if (isLightMode()) {
            StatusBarUtil.setLightMode(this);
        }
        TextView tvCenterTitle = findViewById(R.id.center_title);
        if (tvCenterTitle != null) {
            tvCenterTitle.setText(titleStr);
        }
        rlLeftBack = findViewById(R.id.rl_back);
        if (rlLeftBack != null) {
            rlLeftBack.setOnClickListener(view -> finish());
        }
        titleBar = findViewById(R.id.llyt_title);
        // With no topView, the status bar turns white and the title bar is padded down by the
        // status-bar height. With a topView, the bar is made translucent over that view, and the
        // title bar is padded unless it is that view itself.
        if (topView() == null) {
            StatusBarUtils.setStatusBarColor(this, R.color.white);
            if (titleBar != null) {
                titleBar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            }
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(mActivity, 0, topView());
            if (titleBar != null) {
                if (!(topView() == titleBar)) {
                    titleBar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
                }
            }
        }
        ivLeftBack = findViewById(R.id.img_back);
        if (titleIsWhite()) {
            if (ivLeftBack != null) {
                ivLeftBack.setImageResource(R.mipmap.ic_back_black_with);
            }
            if (tvCenterTitle != null)
                tvCenterTitle.setTextColor(ColorUtils.getColor(R.color.white));
        }
        // A translucent title bar gets a transparent background and has its divider line hidden.
        if (titleBarTranslucent()) {
            if (titleBar != null) {
                titleBar.setBackgroundResource(R.color.transparent);
            }
            View addViewLine = findViewById(R.id.view_line);
            if (addViewLine != null) {
                addViewLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * initTitle reads these hooks; subclasses override them to change the title bar.
     */
    protected boolean titleBarTranslucent() {
        return false;
    }

    protected boolean isLightMode() {
        return true;
    }


    protected boolean titleIsWhite() {
        return false;
    }

    protected View topView() {
        return null;
    }

    public void initRightTextTitle(String rightText) {
        tvRightTitle = (TextView) findViewById(R.id.right_title);
        if (tvRightTitle != null && !TextUtils.isEmpty(rightText)) {
            tvRightTitle.setText(rightText);
            tvRightTitle.setTextColor(Color.parseColor("#29BBAC"));
            tvRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvRightTitle.setVisibility(View.VISIBLE);
        }
    }

    protected void initRightTextTitle(String rightText, String color) {
        tvRightTitle = (TextView) findViewById(R.id.right_title);
        if (tvRightTitle != null && !TextUtils.isEmpty(rightText)) {
            tvRightTitle.setText(rightText);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            tvRightTitle.setTextColor(Color.parseColor(color));
            tvRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvRightTitle.setVisibility(View.VISIBLE);
        }
    }



    protected void initRightImageTitle(int res) {
        ivRightTitle = findViewById(R.id.iv_right);
        if (ivRightTitle != null) {
            ivRightTitle.setImageResource(res);
            ivRightTitle.setVisibility(View.VISIBLE);
        }
    }

    protected void initviewLine() {
        View addViewLine = findViewById(R.id.view_line);
        if (addViewLine != null) addViewLine.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onEventMainThread(String tag) {
        // Login needs an exact match, while refresh accepts any tag ending with EB_REFRESH_USER.
        // Both reload the user from AccountManger and pass it to the helper before calling
        // loginRefreshView. Logout clears the user and calls logoutRefreshView, and any other tag
        // is ignored.
        if (tag.equals("EB_LOGIN_SUCCESS") || tag.endsWith("EB_REFRESH_USER")) {
            userInfo = AccountManger.getInstance().getUserInfo();
            baseHelperClass.setUserInfo(userInfo);
            loginRefreshView();
        } else if (tag.equals("LOGOUT_SUCCESS")) {
            userInfo = null;
            baseHelperClass.setUserInfo(userInfo);
            logoutRefreshView();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    @Override
    protected void onDestroy() {
        // Dismisses any dialog the helper holds before the activity is torn down.
        if (baseHelperClass != null) baseHelperClass.dismissDialog();
        super.onDestroy();
    }

    public void showTwoDialog(String title, String desc, String text1, String text2, IDialogListener listener) {
        // Passes whether the title is non-empty as a flag to showTwoBtnDialog.
        showTwoBtnDialog(title, desc, text1, text2,
                R.color.color_999999, R.color.teal_200, 0, 0,
                R.color.black, R.color.color_333333, !TextUtils.isEmpty(title),
                listener, null);
    }

    public void showNewTwoDialog(String title, String desc, String text1, String text2, IDialogListener listener) {
        // Same as showTwoDialog, except that it passes one extra true argument to
        // showTwoBtnDialog.
        showTwoBtnDialog(title, desc, text1, text2,
                R.color.color_999999, R.color.teal_200, 0, 0,
                R.color.black, R.color.color_333333, !TextUtils.isEmpty(title), true,
                listener, null);
    }

    /**
     * 判断手机格式是否正确
     */
    public static boolean checkPhoneNum(String phoneNumber) {
        // Accepts exactly 11 digits that start with 1 followed by a digit from 3 to 9. For
        // example, 13812345678 passes, while 12812345678 and any ten-digit number fail; empty
        // input gives false.
        if (StringUtils.isEmpty(phoneNumber)) {
            return false;
        } else {
            //11位手机号正则表达式
            Pattern p = Pattern.compile("^[1][3-9]{1}[0-9]{9}$");
            return p.matcher(phoneNumber).matches();
        }
    }


    protected void openActivity(Class<?> cls) {
        if (!isFinishing()) {
            openActivity(cls, null);
        }
    }

    /**
     * Returns without starting anything once this activity is finishing. FLAG_ACTIVITY_SINGLE_TOP
     * makes the platform reuse the target if it is already on top instead of stacking a copy.
     */
    public void openActivity(Class<?> cls, Bundle extras) {
        if (!isFinishing()) {
            Intent localIntent = new Intent(this, cls);
            localIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (extras != null) {
                localIntent.putExtras(extras);
            }
            startActivity(localIntent);
        }
    }

    protected void openActivityForResult(Class<?> cls, int requestCode) {
        if (!isFinishing()) {
            openActivityForResult(cls, null, requestCode);
        }
    }

    protected void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        if (!isFinishing()) {
            Intent localIntent = new Intent(this, cls);
            localIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                localIntent.putExtras(bundle);
            }
            startActivityForResult(localIntent, requestCode);
        }
    }

    protected void openActivity(String action) {
        if (!isFinishing()) {
            openActivity(action, null);
        }
    }

    protected void openActivity(String action, Bundle extras) {
        if (!isFinishing()) {
            Intent localIntent = new Intent(action);
            localIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (extras != null) {
                localIntent.putExtras(extras);
            }
            startActivity(localIntent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (checkDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }


    /**
     * The target is the component class name, or the action when there is no component; an intent
     * with neither is always allowed and not recorded. The time is recorded even when a launch is
     * rejected, so repeats keep extending the window. For example, launches to one target at 0,
     * 400 and 800 ms let only the first through.
     */
    protected boolean checkDoubleClick(Intent intent) {
        String intentTag;
        boolean result = true;
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            intentTag = intent.getComponent().getClassName();
        } else {
            String action = intent.getAction();
            if (action == null) {
                return true;
            }
            intentTag = intent.getAction();
        }

        if (intentTag.equals(mActivityJumpTag) && mClickTime >= SystemClock.uptimeMillis() - 500) {
            result = false;
        }
        mActivityJumpTag = intentTag;
        mClickTime = SystemClock.uptimeMillis();
        return result;
    }


}
