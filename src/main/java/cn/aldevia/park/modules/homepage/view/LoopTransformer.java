/*
 * Scales ViewPager pages from full size at the centre down to 0.9 one page away, for a looping
 * banner.
 */
package cn.aldevia.park.modules.homepage.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * <p>Title: LoopTransformer</p>
 * <p>Desction: 无限轮播viewPager扩展，用于循环viewPager的图片loop操作。</p>
 */

public class LoopTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        // Position is clamped to [-1, 1], so tempScale is 1 at the centre and 0 at ±1. For
        // example, -0.5 gives 0.9 + 0.5·0.1 = 0.95.
        float tempScale = position < 0 ? 1f + position : 1f - position;
        float slope = 0.1f;
        float scaleValue = MIN_SCALE + tempScale * slope;
        page.setScaleX(scaleValue);
        page.setScaleY(scaleValue);
    }
}
