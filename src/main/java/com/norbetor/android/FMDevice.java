/*
 * Static helpers that read screen density and convert dimensions, using the system display metrics
 * on each call.
 */
package com.norbetor.android;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen metrics of the device, from the system display.
 */
public final class FMDevice {
    private FMDevice() {
    }

    private static DisplayMetrics metrics() {
        // Resources.getSystem needs no app context. It reflects the system display, not any
        // override made for the app's own configuration.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float getDeviceDensity() {
        return metrics().density;
    }

    public static int getDeviceDensityDpi() {
        return metrics().densityDpi;
    }

    public static float applyDimension(int unit, float value) {
        // For example, COMPLEX_UNIT_DIP with value 10 at density 2.0 gives 20 pixels.
        return TypedValue.applyDimension(unit, value, metrics());
    }
}
