/*
 * Blends two colors linearly, one channel at a time, into a fully opaque color; the setters change
 * the ends for later calls.
 */
package cn.aldevia.smarthome_v2_android.utils;

import android.animation.ArgbEvaluator;
import android.graphics.Color;

public class LinearGradientUtil {
    private int mStartColor;
    private int mEndColor;
    private ArgbEvaluator evaluator;

    public LinearGradientUtil(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        evaluator = new ArgbEvaluator();
    }

    public void setStartColor(int startColor) {
        mStartColor = startColor;
    }

    public void setEndColor(int endColor) {
        mEndColor = endColor;
    }

    /**
     * Rounds with +0.5; from red 255 to 0 at fraction 0.5: 255 + (-127.5 + 0.5) = 128. Alpha is
     * always 0xFF, whatever the input alphas.
     */
    public int getColor(float fraction) {
        int startRed = Color.red(mStartColor);
        int startBlue = Color.blue(mStartColor);
        int startGreen = Color.green(mStartColor);
        int endRed = Color.red(mEndColor);
        int endGreen = Color.green(mEndColor);
        int endBlue = Color.blue(mEndColor);
        //获取两个颜色之间的红色值
        int currentRed = (int) (startRed + ((endRed - startRed) * fraction + 0.5));
        //获取两个颜色之间的绿色值
        int currentGreen = (int) (startGreen + ((endGreen - startGreen) * fraction + 0.5));
        //获取两个颜色之间的蓝色值
        int currentBlue = (int) (startBlue + ((endBlue - startBlue) * fraction + 0.5));
        //将 ARGB 四个色块还原成一个颜色
        return Color.argb(0xFF, currentRed, currentGreen, currentBlue);
    }
}
