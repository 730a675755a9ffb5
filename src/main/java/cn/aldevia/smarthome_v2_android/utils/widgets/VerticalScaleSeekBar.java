/*
 * Seek bar that maps an integer range min..max onto progress 0..(max - min). On top of the
 * standard bar it draws the current value plus a suffix above the thumb, and the min and max
 * labels under the track. setValue stores the offset and span; setCurrentValue and handleProgress
 * convert between real values and progress through that offset, clamping to the labels. The bar
 * listens to itself and forwards converted values to an OnProgressChangeListener.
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

public class VerticalScaleSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String mTip = "";                          //进度值后面的提示文字
    private String mMinValue = "0";                     //进度条最小值 String
    /**
     * Evaluated during field initialization, after the superclass constructor, so it holds
     * whatever max the base SeekBar had then; setValue replaces it.
     */
    private String mMaxValue = String.valueOf(getMax());   //进度条最大值 String
    private String mCurrentValue = String.valueOf(getProgress());  //当前进度值 String

    /**
     * Offset added to progress to get the real value; mViewRelateValue is the span max - min, used
     * as the bar's max.
     */
    private int mViewInitValue = 0;     //初始值，即最小值
    private int mViewRelateValue = 0;

    private Rect mTextRect;
    /**
     * 最小值和最大值
     */
    private Rect mMinRect;
    private Rect mMaxRect;

    private OnProgressChangeListener mProgressChangeListener;

    public VerticalScaleSeekBar(Context context) {
        this(context, null);
    }

    public VerticalScaleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextRect = new Rect();
        mMinRect = new Rect();
        mMaxRect = new Rect();
        // The max label's bounds are measured once here, at the paint's text size at construction;
        // onDraw uses half their width to place that label.
        mPaint.getTextBounds(mMaxValue, 0, mMaxValue.length(), mMaxRect);
        setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldw, oldh);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured width takes the height spec's size and the height takes the width spec's
        // size, matching the swapped order in onSizeChanged.
        setMeasuredDimension(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.getSize(widthMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        // 设置字体
        int textPaintColor = Color.parseColor("#D9000000");
        mPaint.setTextSize(DisplayUtils.sp2px(16));
        mPaint.setColor(textPaintColor);

        Rect seekBounds = this.getThumb().getBounds();
        String text = handleProgress(this.getProgress()) + mTip;
        mPaint.getTextBounds(text, 0, text.length(), mTextRect);
        // The value text is anchored at the thumb's horizontal centre and then clamped: below 0 it
        // shifts to -5dp, and past the width minus the text extent minus 20dp it is pulled back to
        // that limit.
        float centerX = (seekBounds.left + seekBounds.right) / 2f;
        //X坐标不能超出最左且不能超出最右
        if(centerX < 0) {
            centerX = 0 - DisplayUtils.dip2px(5);
        }
        //X坐标不能超出最右侧
        if(centerX > getWidth() - mTextRect.right - DisplayUtils.dip2px(20)){
            centerX = getWidth()- mTextRect.right - DisplayUtils.dip2px(20);
        }

        canvas.drawText(text, centerX, seekBounds.top - DisplayUtils.dip2px(8), mPaint);
        //画最小值和最大值
        mPaint.setColor(Color.parseColor("#803C3C43"));    //画笔颜色
        mPaint.setTextSize(DisplayUtils.sp2px(13));       //画笔字体大小
        // Min and max labels sit 30dp below the track: min is inset 13dp from the track's left,
        // and max is offset from its right edge by half the max label's width plus 5dp.
        Rect backBounds = this.getProgressDrawable().getBounds();

        // 画最小值
        canvas.drawText(mMinValue, backBounds.left + DisplayUtils.dip2px(13),
                backBounds.bottom + DisplayUtils.dip2px(30), mPaint);
        // 画最大值
        canvas.drawText(mMaxValue, backBounds.right - mMaxRect.right / 2f + DisplayUtils.dip2px(5),
                backBounds.bottom + DisplayUtils.dip2px(30), mPaint);
    }

    public String getTip() {
        return mTip;
    }

    public void setTip(String tip) {
        // Stores the suffix wrapped in full-width parentheses, so after setTip("x"), getTip
        // returns "（x）"; invalidate redraws the value text.
        this.mTip = "（" + tip + "）";

        invalidate();
    }

    public int getMinValue() {
        return Integer.parseInt(mMinValue);
    }

    @Deprecated
    public void setMinValue(int minValue) {
        this.mMinValue = String.valueOf(minValue);
    }

    public int getMaxValue() {
        return Integer.parseInt(mMaxValue);
    }

    @Deprecated
    public void setMaxValue(int maxValue) {
        this.mMaxValue = String.valueOf(maxValue);
    }

    /**
     * Example: setValue(16, 30) gives offset 16, span 14 and a bar max of 14, so progress 0..14
     * stands for 16..30.
     */
    public void setValue(int min, int max) {
        mViewInitValue = min;
        mViewRelateValue = max - min;

        setMinValue(min);
        setMaxValue(max);
        setMax(mViewRelateValue);
    }

    public int getCurrentValue() {
        return handleProgress(this.getProgress());
    }

    /**
     * Converts a real value to progress by subtracting the offset: after setValue(16, 30),
     * setCurrentValue(20) sets progress 4.
     */
    public void setCurrentValue(int currentValue) {
        this.mCurrentValue = String.valueOf(currentValue);
        // 进度是相对于初始值的偏移
        setProgress(currentValue - mViewInitValue);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean inTouching) {
        if (mProgressChangeListener != null) {
            mProgressChangeListener.onProgressChange(seekBar, handleProgress(progress), inTouching);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void setOnProgressChangeListener(OnProgressChangeListener progressChangeListener) {
        this.mProgressChangeListener = progressChangeListener;
    }

    public interface OnProgressChangeListener {
        void onProgressChange(SeekBar seekBar, int progress, boolean inTouching);
    }

    /**
     * 将进度转换为实际值，并限制在最小值和最大值之间
     *
     * @param progress 进度
     * @return 处理后的值
     */
    private int handleProgress(int progress) {
        // Example: offset 16 and progress 5 give 21; results are clamped to the parsed min and max
        // labels, so anything outside 16..30 becomes 16 or 30.
        int targetValue = mViewInitValue + progress;
        int final_min = Integer.parseInt(mMinValue);
        int final_max = Integer.parseInt(mMaxValue);

        if (targetValue <= final_min) {
            targetValue = final_min;
        }

        if (targetValue >= final_max) {
            targetValue = final_max;
        }
        return targetValue;
    }
}
