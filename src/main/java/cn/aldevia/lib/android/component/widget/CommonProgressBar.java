/*
 * A horizontal progress bar whose drawable is built in code rather than taken from a style. A grey
 * rounded track lies under two left-anchored clip layers for secondary and primary progress, each
 * colored from the theme with a fixed fallback color. The constructor chain ends by installing
 * that drawable. Measuring replaces the height with a small fixed value when the layout gives only
 * an upper bound.
 */
package cn.aldevia.lib.android.component.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import cn.aldevia.lib.android.component.R;
import cn.aldevia.lib.android.foundation.utils.XResourceUtils;
import cn.aldevia.lib.android.foundation.utils.XScreenUtils;

/**
 * Use this class instead of {@link android.R.attr#progressBarStyleHorizontal}.
 */
public class CommonProgressBar extends ProgressBar {

    /**
     * Height in dp used only when the measured height mode is AT_MOST; it is converted to pixels
     * in onMeasure.
     */
    private final int DEFAULT_HEIGHT_DP = 8;
    /**
     * Corner radius in pixels, far larger than any normal bar height, so the layer ends are drawn
     * rounded rather than square.
     */
    private final int DEFAULT_CORNER_RADIUS = 1080;

    public CommonProgressBar(Context context) {
        this(context, null);
    }

    public CommonProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing the platform horizontal style attribute gives the standard horizontal bar
        // behaviour, and the drawable set on the next line replaces its look.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setProgressDrawable(generateProgressDrawable(context));
    }

    public LayerDrawable generateProgressDrawable(Context context) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(context.getResources().getColor(R.color.progress_gray));
        background.setCornerRadius(DEFAULT_CORNER_RADIUS);

        GradientDrawable secondPrimary = new GradientDrawable();
        secondPrimary.setShape(GradientDrawable.RECTANGLE);
        secondPrimary.setColor(XResourceUtils.resolveColor(context, R.attr.colorPrimaryDark, Color.GREEN));
        secondPrimary.setCornerRadius(DEFAULT_CORNER_RADIUS);
        // ClipDrawable shows only the left part of the shape, sized by its level. ProgressBar sets
        // that level from secondary progress through the id assigned below.
        ClipDrawable clip = new ClipDrawable(secondPrimary, Gravity.LEFT,
                ClipDrawable.HORIZONTAL);

        GradientDrawable progressDrawable = new GradientDrawable();
        progressDrawable.setShape(GradientDrawable.RECTANGLE);
        progressDrawable.setColor(XResourceUtils.resolveColor(context, R.attr.colorAccent, Color.BLUE));
        progressDrawable.setCornerRadius(DEFAULT_CORNER_RADIUS);
        ClipDrawable progress = new ClipDrawable(progressDrawable, Gravity.LEFT,
                ClipDrawable.HORIZONTAL);

        Drawable[] drawable = new Drawable[]{background, clip, progress};

        LayerDrawable layerDrawable = new LayerDrawable(drawable);
        // These ids bind each layer to the role ProgressBar looks up: the background draws whole
        // and the two clip layers get levels from secondaryProgress and progress. Because the
        // layers are ordered this way, primary progress paints over secondary.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only AT_MOST, as with wrap_content, is overridden. EXACTLY and UNSPECIFIED keep the size
        // ProgressBar chose.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            setMeasuredDimension(getMeasuredWidth(),
                    XScreenUtils.dp2px(DEFAULT_HEIGHT_DP));
        }
    }
}
