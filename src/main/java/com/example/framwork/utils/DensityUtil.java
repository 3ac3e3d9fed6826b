/*
 * Lazily created singleton that converts dp to pixels using the display density.
 */
package com.example.framwork.utils;

import android.content.Context;

public class DensityUtil {
    private static volatile DensityUtil instance;

    private DensityUtil() {
    }

    public static DensityUtil getInstance() {
        if (instance == null) {
            synchronized (DensityUtil.class) {
                if (instance == null) {
                    instance = new DensityUtil();
                }
            }
        }
        return instance;
    }

    /**
     * dp 转 px
     */
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The added 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
