/*
 * Decimal rounding of a double to a given number of places, half up.
 */
package com.example.framwork.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ArithmeticUtils {

    /**
     * 四舍五入保留 scale 位小数
     */
    public static double round(double v, int scale) {
        // Going through Double.toString makes round(2.675, 2) give 2.68, whereas the exact binary
        // value would round down to 2.67; NaN or an infinite value throws NumberFormatException.
        return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
