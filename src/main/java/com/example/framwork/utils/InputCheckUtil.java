/*
 * Checks user input against two precompiled regular expressions: an 11-digit phone number, and a
 * 6-to-12-character string made only of letters and digits that contains both.
 */
package com.example.framwork.utils;

import java.util.regex.Pattern;

public class InputCheckUtil {
    /**
     * Example: 13812345678 matches, 12812345678 fails on its second digit, and a 10-digit number
     * fails on length.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The two lookaheads require at least one digit and one letter. abc123 matches, abcdef and
     * 123456 each fail, and abc_12 fails on the underscore.
     */
    private static final Pattern LETTER_DIGIT = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,12}$");

    /**
     * 11 位手机号：1 开头，第二位 3~9；空为 false
     */
    public static boolean checkPhoneNum(String phone) {
        if (StringUtils.isEmpty(phone)) {
            return false;
        }
        return PHONE.matcher(phone).matches();
    }

    /**
     * 6~12 位字母和数字，至少各有一个
     */
    public static boolean isLetterDigit(String str) {
        if (str == null) {
            return false;
        }
        return LETTER_DIGIT.matcher(str).matches();
    }
}
