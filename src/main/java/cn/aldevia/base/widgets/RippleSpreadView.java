/*
 * Animates itself. Each onDraw works out the phase from the time since construction and draws
 * three rings with evenly spaced phases. The rings grow from the inner radius to the edge while
 * their alpha falls. It then paints the inner circle on top and asks for the next frame.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled inner circle with rings spreading out from it and fading, drawn over and over.
 */
public class RippleSpreadView extends View {

    /**
     * The time one ring takes to grow from the inner circle to the edge.
     */
    private static final long PERIOD_MILLIS = 2000;
    private static final int RINGS = 3;

    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Wall-clock start; the phase is this elapsed time modulo the period.
     */
    private final long mStartTime = System.currentTimeMillis();

    public RippleSpreadView(Context context) {
        this(context, null);
    }

    public RippleSpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInnerPaint.setColor(Color.RED);
        mOutPaint.setColor(Color.RED);
    }

    public void setInnerColor(int color) {
        mInnerPaint.setColor(color);
        invalidate();
    }

    public void setOutColor(int color) {
        mOutPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Rings reach the nearer edge, and the inner circle has half that radius.
        float maxRadius = Math.min(cx, cy);
        float innerRadius = maxRadius / 2;
        long elapsed = (System.currentTimeMillis() - mStartTime) % PERIOD_MILLIS;
        // The outer colour's own alpha is the most any ring gets.
        int baseAlpha = Color.alpha(mOutPaint.getColor());
        for (int i = 0; i < RINGS; i++) {
            // Rings are offset by a third of the period (0, 666 and 1333 ms); example: at elapsed
            // 500 the first ring has fraction 0.25 and 75% of the alpha.
            float fraction = ((elapsed + i * PERIOD_MILLIS / RINGS) % PERIOD_MILLIS) / (float) PERIOD_MILLIS;
            mOutPaint.setAlpha((int) (baseAlpha * (1 - fraction)));
            canvas.drawCircle(cx, cy, innerRadius + (maxRadius - innerRadius) * fraction, mOutPaint);
        }
        // Restored because setAlpha changes the paint's colour; without this, the next frame would
        // read a faded alpha as its base.
        mOutPaint.setAlpha(baseAlpha);
        canvas.drawCircle(cx, cy, innerRadius, mInnerPaint);
        // Schedules the next frame, so the view keeps redrawing for as long as it is drawn.
        postInvalidateOnAnimation();
    }
}
