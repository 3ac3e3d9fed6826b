/*
 * Null-tolerant string helpers: emptiness checks, number parsing that falls back to 0, display
 * formats for counts with the 万 unit, for mm:ss and for date-time, a seconds difference between
 * two date-time strings, and clipboard copy. The date methods share one pattern and create a new
 * SimpleDateFormat on each call, so no formatter instance is shared between threads.
 */
package com.example.framwork.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null 转为 ""
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 转 int，无法转换时为 0
     */
    public static int toInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        // Number values are truncated, so 3.9 gives 3. Other values go through their text, where
        // "3.5" fails parseInt and gives 0.
        if (obj instanceof Number) {
            return ((Number) obj).intValue();
        }
        try {
            return Integer.parseInt(obj.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 转 long（"200.00" 读作 200），无法转换时为 0
     */
    public static long toLong(String str) {
        if (str == null) {
            return 0;
        }
        try {
            // BigDecimal accepts decimal text that Long.parseLong would reject. longValue
            // truncates, so "200.00" gives 200 and "200.9" gives 200. Malformed text throws
            // NumberFormatException and gives 0.
            return new java.math.BigDecimal(str.trim()).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 转 double，无法转换时为 0
     */
    public static double toDouble(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 一万及以上显示为 "x.x万"，以下显示整数
     */
    public static String getWanStr(double num) {
        if (num >= 10000) {
            // Shifts the decimal point four places and cuts to one place without rounding. 12345
            // becomes 1.2345, which gives "1.2万".
            return BigDecimal.valueOf(num).movePointLeft(4).setScale(1, RoundingMode.DOWN).toPlainString() + "万";
        }
        // Below ten thousand the fraction is truncated, so 9999.9 gives "9999".
        return String.valueOf((long) num);
    }

    /**
     * 大额数字：一万及以上显示为 "x.xx万"，以下原样显示
     */
    public static String formatBigNum(String num) {
        if (isEmpty(num)) {
            return "0";
        }
        double value = toDouble(num);
        // 123456 becomes 12.3456, which is cut to "12.34万". Text that does not parse counts as 0
        // and is returned unchanged, so "abc" gives "abc".
        if (value >= 10000) {
            return BigDecimal.valueOf(value).movePointLeft(4).setScale(2, RoundingMode.DOWN).toPlainString() + "万";
        }
        return num;
    }

    /**
     * 秒数格式化为 mm:ss
     */
    public static String timeToString(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Minutes are not capped at 59: 125 gives "02:05" and 3700 gives "61:40". Negative input
        // shows "00:00".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 毫秒时间戳转为 yyyy-MM-dd HH:mm:ss
     */
    public static String stampToDate(String millis) {
        // Uses the device's default time zone. Unparsable text becomes 0, which formats as the
        // epoch in that zone.
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(new Date(toLong(millis)));
    }

    /**
     * 两个 yyyy-MM-dd HH:mm:ss 时间相差的秒数（end - start），无法解析时为 0
     */
    public static long calDateDifferent(String start, String end) {
        // A SimpleDateFormat built from a pattern is lenient by default, so out-of-range fields
        // roll over instead of failing to parse.
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
        try {
            Date startDate = format.parse(start);
            Date endDate = format.parse(end);
            // Integer division truncates toward zero. Times 90.5 s apart give 90, and an end
            // before the start gives a negative result. A null argument is caught and gives 0.
            return (endDate.getTime() - startDate.getTime()) / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 复制到剪贴板
     */
    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current primary clip with plain text under the label "text".
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
