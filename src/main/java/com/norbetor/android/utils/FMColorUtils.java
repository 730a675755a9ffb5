package com.norbetor.android.utils;

/**
 * 颜色工具
 */

public class FMColorUtils {

    private FMColorUtils() {
    }

    /**
     * float[] 按r, g, b, a 顺序传入
     *
     * @see Color
     */
    public static int colorToInt(float[] rgba) {
        // Puts the second element in bits 16-23 and the first in bits 0-7, which is the reverse of
        // colorToFloat's layout. Input values are expected in 0..1; for example 1.0 gives 255.
        int a = (int) (rgba[3] * 255);
        int b = (int) (rgba[0] * 255);
        int g = (int) (rgba[1] * 255);
        int r = (int) (rgba[2] * 255);
        return a << 24 | b << 16 | g << 8 | r;
    }

    /**
     * floatp[0] -r  [1] -g [2] -b [3] -a
     *
     * @see Color
     */
    public static float[] colorToFloat(int color) {
        float[] result = new float[4];

        // Bits 16-23 go to index 0 and bits 0-7 to index 2. For example 0xFF336699 gives {0.2,
        // 0.4, 0.6, 1.0}.
        result[3] = ((color >> 24) & 0xff) / 255.0f;
        result[0] = ((color >> 16) & 0xff) / 255.0f;
        result[1] = ((color >> 8) & 0xff) / 255.0f;
        result[2] = (color & 0xff) / 255.0f;

        return result;
    }
}
