/*
 * Draws a label above the seek bar thumb showing the current progress plus a unit suffix, such as
 * "42%". After the normal seek bar drawing, onDraw measures the text and stretches a background
 * bitmap to the text width plus padding. It then centers the label on the thumb and limits how far
 * it can move sideways. init sets up the paints and decodes the bitmap once, and each frame reuses
 * the same Rect objects. Under an AT_MOST height spec the view asks for 100dp plus vertical
 * padding, which leaves room above the thumb for the 32dp-tall label.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.smarthome_v2_android.R;

public class IndicatorSeekBar extends AppCompatSeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint textBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch rect that getTextBounds fills on every draw, so no rect is allocated per frame.
     */
    private Rect textRect;

    private Bitmap bgBitmap;

    /**
     * Covers the whole bitmap, so drawBitmap stretches the entire image into bgBitmapDstRect.
     */
    private Rect bgBitmapSrcRect;

    private Rect bgBitmapDstRect;

    /**
     * Appended directly to the integer progress; setIndicatorUnit does not invalidate, so a new
     * unit appears on the next redraw.
     */
    private String indicatorUnit = "%";

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width always takes the spec size whatever the mode; only the height has special
        // handling.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private void init(Context context, AttributeSet attributeSet) {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DisplayUtils.sp2px(14));
        textBgPaint.setColor(CommonUtil.getColor(R.color.colorPrimary));
        textRect = new Rect();
        bgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_seekbar_indicator);
        bgBitmapSrcRect = new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
        bgBitmapDstRect = new Rect();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        Drawable mThumb = this.getThumb();
        Rect thumbRect = mThumb.getBounds();
        String text = getProgress() + indicatorUnit;
        int p = DisplayUtils.dip2px(5);

        // Bounds are relative to the text origin, so width() is the text width and top/bottom give
        // its height around the baseline.
        textPaint.getTextBounds(text, 0, (text).length(), textRect);
        // The label is the text width plus 5dp on each side, centered on the thumb by offsetting
        // the thumb's left edge by the start padding and subtracting half of how much the label is
        // wider than the thumb. For example, left 100, padding 16, label 60 and thumb 40 give x =
        // 100 + 16 - 10 = 106.
        int bgWidth = textRect.width() + p * 2;
        // 指示器居中于滑块，并限制在控件范围内
        float x = thumbRect.left + getPaddingStart() - (bgWidth - thumbRect.width()) / 2f;
        // x is in this view's coordinates, so the clamp uses the view's own edges (0 and width).
        if (x < getPaddingStart()) {
            x = getPaddingStart();
        }
        if (x > (getWidth() - textRect.right - getPaddingEnd())) {
            x = getWidth() - textRect.right - getPaddingEnd();
        }
        // The label top sits 36dp above the thumb top, so a 32dp label leaves a 4dp gap above the
        // thumb.
        float y = thumbRect.top - DisplayUtils.dip2px(36) + getPaddingTop();
        float bgHeight = DisplayUtils.dip2px(32);

        // The destination rect is rewritten in place each frame, truncating the float position to
        // whole pixels.
        bgBitmapDstRect.top = (int) y;
        bgBitmapDstRect.bottom = (int) (y + bgHeight);
        bgBitmapDstRect.left = (int) x;
        bgBitmapDstRect.right = (int) (x + bgWidth);
        canvas.drawBitmap(bgBitmap, bgBitmapSrcRect, bgBitmapDstRect, textBgPaint);
        // Text starts after the 5dp left padding; the baseline is the label's vertical middle plus
        // half the text height, raised by 2dp.
        canvas.drawText(text, x + p, y + (bgHeight / 2) + (textRect.bottom - textRect.top) / 2f
                - DisplayUtils.dip2px(2), textPaint);
    }

    public void setIndicatorUnit(String indicatorUnit) {
        this.indicatorUnit = indicatorUnit;
    }

    private int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        return specSize;
    }

    private int measureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        // An AT_MOST spec (typically wrap_content) gets 100dp plus top and bottom padding; EXACTLY
        // and UNSPECIFIED return the spec size unchanged.
        if (specMode == MeasureSpec.AT_MOST) {
            specSize = DisplayUtils.dip2px(100) + getPaddingTop() + getPaddingBottom();
        } else {
            return specSize;
        }
        return specSize;
    }
}
