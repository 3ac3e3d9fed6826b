/*
 * An Android input filter for money fields. It rebuilds the text the edit would produce and
 * rejects the edit when that text is not a plain decimal with at most two fraction digits, or when
 * its value exceeds the configured maximum.
 */
package com.example.framwork.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入：只能输入数字和小数点，最多两位小数，不超过最大值
 */
public class MoneyInputFilter implements InputFilter {
    /**
     * The integer part is 0 or has no leading zero, and a trailing dot is allowed while typing. 0,
     * 12.3 and 5. match; 01, .5 and 1.234 fail.
     */
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");

    private double mMaxValue = Double.MAX_VALUE;

    public MoneyInputFilter() {
    }

    public void setMaxValue(double maxValue) {
        this.mMaxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            // 删除不限制
            return null;
        }
        // Checks the whole resulting value, not just the typed characters. Typing 4 at the end of
        // 12.3 gives 12.34, which passes.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Returning "" drops the typed characters; returning null keeps the edit unchanged.
        if (!MONEY.matcher(result).matches()) {
            return "";
        }
        if (Double.parseDouble(result) > mMaxValue) {
            return "";
        }
        return null;
    }
}
