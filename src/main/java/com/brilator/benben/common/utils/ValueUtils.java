/*
 * Emptiness test for values of any type. Null, a zero-length text, an empty collection or an empty
 * map count as empty. Any other object counts as not empty, including arrays, even empty ones, and
 * numbers such as zero.
 */
package com.brilator.benben.common.utils;

import java.util.Collection;
import java.util.Map;

public class ValueUtils {

    /**
     * false for null, an empty text, an empty collection or map.
     */
    public static boolean isNotEmpty(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() > 0;
        }
        if (object instanceof Collection) {
            return !((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return !((Map<?, ?>) object).isEmpty();
        }
        return true;
    }
}
