/*
 * A seek bar that maps its internal progress 0..(max − min) onto a caller's range min..max. It
 * draws the current value plus an optional tip above the thumb, and the min and max labels under
 * the track. setValue sets the offset and range, and handleProgress adds the offset and clamps the
 * result; both drawing and the OnProgressChangeListener callback use that mapped value. The bar
 * registers itself as its own SeekBar listener, so another setOnSeekBarChangeListener call would
 * stop the mapped callbacks.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import cn.aldevia.base.utils.DisplayUtils;

/**
 * 自定义seekBar 显示最值、当前值
 */

public class CustomSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mTip = "";
    private String mMinValue = "0";
    private String mMaxValue = String.valueOf(getMax());
    private String mCurrentValue = String.valueOf(getProgress());
    private OnProgressChangeListener mProgressChangeListener;
    private Rect mTextRect;
    private Rect mMinRect;
    private Rect mMaxRect;
    private int mViewInitValue = 0;
    private int mViewRelateValue = 0;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextRect = new Rect();
        mMinRect = new Rect();
        mMaxRect = new Rect();
        // mMaxRect is measured once here, from the initial max string at the paint's default text
        // size; onDraw uses its width to place the max label.
        mPaint.getTextBounds(mMaxValue, 0, mMaxValue.length(), mMaxRect);
        setOnSeekBarChangeListener(this);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the superclass's measured size with the raw spec sizes, so the bar takes
        // whatever width and height the parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        int color = Color.parseColor("#D9000000");
        mPaint.setTextSize(DisplayUtils.sp2px(16));
        mPaint.setColor(color);

        Rect bounds = getThumb().getBounds();

        String value = handleProgress(getProgress()) + mTip;
        mPaint.getTextBounds(value, 0, value.length(), mTextRect);

        // Text is left-aligned from the thumb's centre, 8 dp above its top; a negative start moves
        // to −5 dp, and the right clamp keeps a 20 dp margin, e.g. width 1000 px, text 120 px wide
        // and 20 dp = 60 px cap startX at 820.
        float startX = (bounds.left+bounds.right)/2f;
        float startY = bounds.top - DisplayUtils.dip2px(8);
        if(startX < 0){
            startX = 0 - DisplayUtils.dip2px(5);
        }
        if(startX > getWidth() - mTextRect.right - DisplayUtils.dip2px(20)){
            startX = getWidth() - mTextRect.right - DisplayUtils.dip2px(20);
        }

        canvas.drawText(value, startX, startY, mPaint);

        color = Color.parseColor("#803C3C43");
        mPaint.setColor(color);
        mPaint.setTextSize(DisplayUtils.sp2px(13));

        Rect progressBounds = getProgressDrawable().getBounds();
        // Labels sit 30 dp below the track; the max label is pulled left by half its measured
        // width and then pushed 5 dp right.
        startX = progressBounds.left + DisplayUtils.dip2px(13);
        startY = progressBounds.bottom + DisplayUtils.dip2px(30);
        canvas.drawText(mMinValue, startX, startY, mPaint);
        startX = progressBounds.right - mMaxRect.right/2f + DisplayUtils.dip2px(5);
        startY = progressBounds.bottom + DisplayUtils.dip2px(30);
        canvas.drawText(mMaxValue, startX, startY, mPaint);
    }

    /**
     * 获取提示文字
     */
    public String getTip() {
        return mTip;
    }

    /**
     * 设置提示文字
     */
    public void setTip(String tip) {
        // The tip is wrapped in full-width parentheses, and getTip returns the wrapped form.
        mTip = "（" + tip + "）";
        invalidate();
    }

    public int getMinValue() {
        return Integer.parseInt(mMinValue);
    }

    @Deprecated
    public void setMinValue(int minValue) {
        mMinValue = String.valueOf(minValue);
    }

    public int getMaxValue() {
        return Integer.parseInt(mMaxValue);
    }

    @Deprecated
    public void setMaxValue(int maxValue) {
        mMaxValue = String.valueOf(maxValue);
    }

    /**
     * 设置seekbar的范围
     */
    public void setValue(int min,int max){
        mViewInitValue = min;
        // Progress runs from 0 to max − min and min is the offset: setValue(16, 30) calls
        // setMax(14), and progress 5 then reports 21.
        mViewRelateValue = max-min;

        setMinValue(min);
        setMaxValue(max);
        setMax(mViewRelateValue);
    }

    public int getCurrentValue() {
        return handleProgress(getProgress());
    }

    public void setCurrentValue(int color) {
        mCurrentValue = String.valueOf(color);
        // The inverse mapping: with min 16, setCurrentValue(25) sets progress 9.
        setProgress(color - mViewInitValue);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Listeners get the mapped value, not the raw progress.
        progress = handleProgress(progress);
        if (mProgressChangeListener != null) {
            mProgressChangeListener.onProgressChange(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void setOnProgressChangeListener(OnProgressChangeListener progressChangeListener) {
        mProgressChangeListener = progressChangeListener;
    }

    private int handleProgress(int progress) {
        // Parses the min and max label strings on every call and clamps the offset progress
        // between them, e.g. progress 20 with min 16 and max 30 yields 30.
        int wroteValue = mViewInitValue + progress;
        int min = Integer.parseInt(mMinValue);
        int max = Integer.parseInt(mMaxValue);
        if (wroteValue <= min)
            wroteValue = min;
        if (wroteValue >= max)
            wroteValue = max;
        return wroteValue;
    }

    public interface OnProgressChangeListener {
        void onProgressChange(SeekBar seekBar, int progress, boolean fromUser);
    }
}
