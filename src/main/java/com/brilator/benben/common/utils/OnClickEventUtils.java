package com.brilator.benben.common.utils;

/**
 * Guards against repeated taps.
 */
public class OnClickEventUtils {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * true when this click comes less than 500 ms after the last accepted one.
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }
}
