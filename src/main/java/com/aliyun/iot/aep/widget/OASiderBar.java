/*
 * A vertical strip of index labels ("#" then A to Z), one label per row. onMeasure sizes the
 * height from text height plus the interval unless the parent fixes it. onDraw splits the actual
 * view height evenly among the labels and draws each one centered horizontally, marking the entry
 * at index choose in blue and bold. setInterval converts its dp value to pixels and requests a new
 * layout, so the next measure uses it.
 */
package com.aliyun.iot.aep.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.alibaba.sdk.android.openaccount.ui.widget.SiderBar;

public class OASiderBar extends SiderBar {

    private float interval;

    public OASiderBar(Context context) {
        this(context, null);
    }

    public OASiderBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OASiderBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 27 entries; both measuring and drawing divide space by this count.
        b = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
                "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setAntiAlias(true);
        // Sets 12sp on the paint before reading ascent and descent, so the measured row height
        // matches the size later used for drawing.
        setTextSize(12);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = 0;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Row height is the interval plus the font's full height; for example a 16px font
            // height with a 4px interval gives 20px per row, and 27 rows give 540px.
            final float eachHeight = interval + (paint.descent() - paint.ascent());
            height = (int) (eachHeight * b.length);
        }
        // The width comes straight from the spec, with 0 as the fallback when the parent leaves it
        // unspecified.
        widthMeasureSpec = getDefaultSize(0, widthMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, height);

    }

    @Override
    protected void setTextSize(float size) {
        // The size is given in sp and converted to pixels with the display metrics; at a scaled
        // density of 2, 12sp becomes 24px.
        super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();
        // Rows use the laid-out height, not the measured one; a 540px view gives 20px rows.
        float eachHeight = getViewHeight() * 1.0f / b.length;
        float centerX;
        for (int i = 0; i < b.length; i++) {
            // The baseline sits at the bottom of row i (20, 40, ... 540 in the example), and
            // drawing stops at the first label whose baseline would fall below the view.
            float centerY = eachHeight * i + eachHeight;
            if (centerY > height) {
                break;
            }
            centerX = width / 2 - paint.measureText(b[i]) / 2;
            setColor(Color.parseColor("#1fc88b"));
            setTypeface(Typeface.DEFAULT_BOLD);
            setTextSize(12);

            if (i == choose) {
                setColor(Color.BLUE);
                setFakeBoldText(true);

            }
            canvas.drawText(b[i], centerX, centerY, paint);
            // Resetting clears the highlight color and fake bold, so the next label starts from
            // the default style set at the top of the loop.
            paint.reset();
        }

    }

    @Override
    protected int getViewHeight() {
        // Caches the first height it reads; while the view has not been laid out, getHeight gives
        // 0, so the cache stays empty and is read again on the next call.
        if (viewHeight == 0) {
            viewHeight = getHeight();
        }
        return viewHeight;
    }

    public void setInterval(float interval) {
        // Stored in pixels for onMeasure, which only adds it when the height mode is not EXACTLY.
        this.interval = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, interval, getResources().getDisplayMetrics());
        requestLayout();
    }
}
