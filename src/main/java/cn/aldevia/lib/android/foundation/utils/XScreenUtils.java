/*
 * Converts dp to pixels and reports the display width in pixels.
 */
package cn.aldevia.lib.android.foundation.utils;

import android.content.res.Resources;

public class XScreenUtils {

    private XScreenUtils() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 rounds positive values: 10dp at density 2.75 gives 27.5 + 0.5, which
        // truncates to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return XUtils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
