/*
 * Reads a single attribute from the context's current theme and returns its colour or resource id,
 * with a fallback when the theme leaves it unset.
 */
package cn.aldevia.lib.android.foundation.utils;

import android.content.Context;
import android.content.res.TypedArray;

public class XResourceUtils {

    private XResourceUtils() {
    }

    public static int resolveColor(Context context, int attr) {
        // With fallback 0, an unset attribute yields a fully transparent colour.
        return resolveColor(context, attr, 0);
    }

    /**
     * The colour the theme gives the attribute, or fallback when the theme has none.
     */
    public static int resolveColor(Context context, int attr, int fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            // Recycling in finally hands the TypedArray back even if the read throws.
            a.recycle();
        }
    }

    public static int resolveResourceId(Context context, int attr, int fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getResourceId(0, fallback);
        } finally {
            a.recycle();
        }
    }
}
