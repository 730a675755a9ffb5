/*
 * Null-aware helpers: one emptiness test across common container types and an equality check that
 * accepts null.
 */
package cn.aldevia.lib.android.foundation.utils;

import android.util.SparseArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class XObjectUtils {

    private XObjectUtils() {
    }

    /**
     * Null, an empty string, collection, map, sparse array or array count as empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof SparseArray) {
            return ((SparseArray<?>) obj).size() == 0;
        }
        // Reflection covers arrays of any element type, including primitive arrays such as int[]
        // that none of the instanceof checks above can catch.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    public static boolean equals(Object a, Object b) {
        // Two nulls or the same reference give true; a null first argument with a non-null second
        // gives false.
        return a == b || (a != null && a.equals(b));
    }
}
