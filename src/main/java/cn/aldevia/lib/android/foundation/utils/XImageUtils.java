/*
 * Decodes an image resource of the application into a Bitmap; BitmapFactory returns null when the
 * resource cannot be decoded.
 */
package cn.aldevia.lib.android.foundation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class XImageUtils {

    private XImageUtils() {
    }

    public static Bitmap getBitmap(int resId) {
        return BitmapFactory.decodeResource(XUtils.getApp().getResources(), resId);
    }
}
