/*
 * Formats a millisecond duration as hours, minutes and seconds for display.
 */
package com.example.framwork.widget.calendar.base;

import java.util.Locale;

public class TimeUtil1 {

    /**
     * 毫秒时长格式化为 HH:mm:ss，负数按 0 处理
     */
    public static String getGapTime(long time) {
        if (time < 0) {
            time = 0;
        }
        long totalSeconds = time / 1000;
        long hours = totalSeconds / 3600;
        // Hours are not capped at 24: 3,725,000 ms gives "01:02:05" and 90,000,000 ms gives
        // "25:00:00".
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
