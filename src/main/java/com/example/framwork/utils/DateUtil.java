/*
 * A lazily created singleton for formatting the current time, plus a static conversion of
 * second-based timestamps into day strings; both format with the default locale and time zone.
 */
package com.example.framwork.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static volatile DateUtil instance;

    private DateUtil() {
    }

    public static DateUtil getInstance() {
        if (instance == null) {
            synchronized (DateUtil.class) {
                if (instance == null) {
                    instance = new DateUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public String getCurDateStr() {
        // A new formatter is made on each call, so no formatter is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * 秒级时间戳转为 yyyy-MM-dd；不是数字时原样返回
     */
    public static String stampToDate(String stamp) {
        // Only plain digit strings are converted; values such as "-5", "12.5" or "" come back
        // unchanged.
        if (stamp == null || !stamp.matches("\\d+")) {
            return stamp;
        }
        long millis = Long.parseLong(stamp) * 1000L;
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
