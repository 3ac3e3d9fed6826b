/*
 * Small static helpers for hiding the soft keyboard, reading the app's version name and comparing
 * dotted version strings.
 */
package com.example.framwork.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CommonUtil {

    /**
     * 收起软键盘；没有获得焦点的 View 时不做处理
     */
    public static void hideSoftInput(Activity activity) {
        // The window token comes from the focused view, so with nothing focused there is no window
        // to close the keyboard for.
        View view = activity.getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 当前应用的版本名 versionName
     */
    public static String getVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package with no version name yields "", like a missing package.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 按 "." 分段逐段比较版本号：version1 较新时大于 0，相同为 0，较旧时小于 0
     */
    public static int compareVersion(String version1, String version2) {
        // Both arguments must be non-null; the dot is escaped because split takes a regex.
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            // Missing segments count as 0, so "1.0" equals "1", and "1.10" is newer than "1.9"
            // because 10 is greater than 9.
            int v1 = i < parts1.length ? StringUtils.toInt(parts1[i]) : 0;
            int v2 = i < parts2.length ? StringUtils.toInt(parts2[i]) : 0;
            if (v1 != v2) {
                return v1 > v2 ? 1 : -1;
            }
        }
        return 0;
    }
}
