/*
 * Draws the image as usual, then, while the progress is between 0 and 99, adds a translucent mask
 * over the part still to go and the percentage centred in white. setProgress stores the value and
 * redraws.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image with an upload progress on top: the part still to go is greyed and the percent is shown;
 * at 100 (or below 0) the image shows plain.
 */
public class ProcessImageView extends AppCompatImageView {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 100, so a new view shows the image with no mask or text.
     */
    private int mProgress = 100;

    public ProcessImageView(Context context) {
        this(context, null);
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(Color.parseColor("#99000000"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 14 scaled pixels, converted with the display's text scale so the size follows the user's
        // font setting.
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mProgress < 0 || mProgress >= 100) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // The mask runs from the progress line to the bottom; example: height 200 and progress 30
        // mask from y 60 to 200.
        canvas.drawRect(0, height * mProgress / 100f, width, height, mMaskPaint);
        // A baseline that puts the middle of the text's ascent and descent at the view's vertical
        // centre.
        float y = height / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mProgress + "%", width / 2f, y, mTextPaint);
    }
}
