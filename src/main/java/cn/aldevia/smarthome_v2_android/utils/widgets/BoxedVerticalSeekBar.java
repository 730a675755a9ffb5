/*
 * A vertical slider view that draws a rounded box filled from the bottom up to a horizontal
 * marker, with the value and unit above the marker, tips text or an icon, and a labelled scale on
 * the right. A touch Y is clamped into the track, turned into an integer between mMin and mMax
 * (top is max), snapped to mStep and reported to the listener. setValue goes the other way,
 * turning a value into the marker's Y in mProgressSweep. Both paths update mPoints and
 * mProgressSweep together and then invalidate, so onDraw reads them. scrHeight comes from
 * onMeasure, so conversions are only correct after measuring; this is why the first onDraw
 * re-applies the value.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.LinearGradientUtil;

public class BoxedVerticalSeekBar extends View {

    private static final String TAG = BoxedVerticalSeekBar.class.getSimpleName();

    /**
     * Drawing tools
     **/
    private Paint mProgressPaint, mValueTextPaint, mTipsTextPaint, mUnitTextPaint, mLinePaint, mScalePaint;

    /**
     * Ends of the vertical fill gradient; they are also the ends of the colour blend used for the
     * marker line.
     */
    private int mProgressStartColor, mProgressEndColor, backgroundColor;

    /**
     * Blends the start and end colours by a 0..1 fraction; drawLine uses it to pick the marker
     * colour.
     */
    private LinearGradientUtil mLinearGradientUtil;

    /**
     * Track size in pixels: width is fixed in onMeasure, and height is the view height minus
     * mPadding at the top and bottom.
     */
    private int scrWidth, scrHeight;

    /**
     * Min and max values that are possible for this seekbar
     **/
    private static final int MIN = 0, MAX = 100;

    /**
     * Current max and min values (should be between [MIN] and [MAX])
     **/
    private int mMin = MIN, mMax = MAX;

    /**
     * Current points
     **/
    private int mPoints;

    /**
     * the step value
     */
    private int mStep = 1;

    /**
     * Radius in pixels of the rounded clip path around the track.
     */
    private int mCornerRadius = 10;

    /**
     * The default value if user don't set one
     **/
    private int mDefaultValue;

    /**
     * Value text size; init scales this 30 by display density unless the text size attribute
     * overrides it.
     */
    private float mTextSize = 30;

    private int mtextBottomPadding = 20;

    /**
     * Check if seekbar is enabled
     **/
    private boolean mEnabled = true;

    /**
     * When true and no icon is drawn, the tips text is drawn below the marker.
     */
    private boolean mtextEnabled = true;

    /**
     * Check if image is enabled
     **/
    private boolean mImageEnabled = false;

    /**
     * If true, a touch-down alone does not move the progress
     **/
    private boolean mTouchDisabled = true;

    /**
     * The callback on values changed listener
     **/
    private OnValuesChangeListener mOnValuesChangeListener;

    /**
     * Various image resources
     **/
    private Bitmap mMinImage, mMaxImage, mDefaultImage;

    /**
     * Padding of top and bottom
     */
    private int mPadding = 100;

    /**
     * Y coordinate to draw seekbar
     */
    private float mProgressSweep = Float.MAX_VALUE;

    /**
     * a rect used to measure text bounds
     */
    private Rect dRect = new Rect();

    /**
     * Tips Text, like current temperature,humility,cetc
     */
    private String mTipsText, mUnitText;

    /**
     * Width kept free on the right for the scale; the track's right edge sits this far from the
     * view's right edge.
     */
    private int scaleWidth;

    /**
     * If it's first run
     */
    private boolean firstRun = true;

    /**
     * Without attributes, init keeps the built-in defaults and mPoints stays 0, clamped into
     * [mMin, mMax].
     */
    public BoxedVerticalSeekBar(Context context) {
        super(context);

        init(context, null);
    }

    public BoxedVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    /**
     * Sets up default values and retrieves developer provided values
     */
    private void init(Context context, AttributeSet attrs) {
        System.out.println("INIT");
        float displayScale = this.getResources().getDisplayMetrics().density;
        backgroundColor = 0xfff5f5f5;

        int unitTextSize = DisplayUtils.sp2px(16);
        int tipsTextSize = DisplayUtils.sp2px(20);

        int pointsColor = Color.WHITE;
        int textColor = Color.BLACK;
        int tipsTextColor = Color.BLACK;
        int unitTextColor = Color.BLACK;

        // Converts to pixels, e.g. 30 at density 2 gives 60, truncated by the int cast.
        mTextSize = (int) (mTextSize * displayScale);


        // Half of the built-in max (100 gives 50), computed before any max attribute is read; the
        // default value attribute can replace it.
        mDefaultValue = mMax / 2;

        scaleWidth = DisplayUtils.dip2px(50);


        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoxedVerticalSeekBar, 0, 0);

            mPoints = a.getInteger(R.styleable.BoxedVerticalSeekBar_bvs_points, mPoints);
            mTipsText = a.getString(R.styleable.BoxedVerticalSeekBar_bvs_tips_text);
            mUnitText = a.getString(R.styleable.BoxedVerticalSeekBar_bvs_unit_text);
            mMax = a.getInteger(R.styleable.BoxedVerticalSeekBar_bvs_max, mMax);
            mMin = a.getInteger(R.styleable.BoxedVerticalSeekBar_bvs_min, mMin);
            mStep = a.getInteger(R.styleable.BoxedVerticalSeekBar_bvs_step, mStep);
            mDefaultValue = a.getInteger(R.styleable.BoxedVerticalSeekBar_bvs_default_value, mDefaultValue);
            mCornerRadius = a.getInteger(R.styleable.BoxedVerticalSeekBar_bvs_lib_corner_radius, mCornerRadius);
            mtextBottomPadding = a.getInteger(R.styleable.BoxedVerticalSeekBar_bvs_text_bottom_padding, mtextBottomPadding);
            mImageEnabled = a.getBoolean(R.styleable.BoxedVerticalSeekBar_bvs_image_enabled, mImageEnabled);
            if (mImageEnabled) {
                // When images are enabled, all three attributes must point to bitmap drawables,
                // because the cast and getBitmap run with no check.
                mDefaultImage = ((BitmapDrawable) a.getDrawable(R.styleable.BoxedVerticalSeekBar_bvs_default_image)).getBitmap();
                mMinImage = ((BitmapDrawable) a.getDrawable(R.styleable.BoxedVerticalSeekBar_bvs_min_image)).getBitmap();
                mMaxImage = ((BitmapDrawable) a.getDrawable(R.styleable.BoxedVerticalSeekBar_bvs_max_image)).getBitmap();
            }
            // Start and end colours fall back to the single progress colour, so setting only that
            // attribute gives a solid fill.
            pointsColor = a.getColor(R.styleable.BoxedVerticalSeekBar_bvs_progress_color, Color.WHITE);
            mProgressStartColor = a.getColor(R.styleable.BoxedVerticalSeekBar_bvs_progress_start_color, pointsColor);
            mProgressEndColor = a.getColor(R.styleable.BoxedVerticalSeekBar_bvs_progress_end_color, pointsColor);
            backgroundColor = a.getColor(R.styleable.BoxedVerticalSeekBar_bvs_background_color, backgroundColor);
            
            mTextSize = (int) a.getDimension(R.styleable.BoxedVerticalSeekBar_bvs_text_size, mTextSize);
            tipsTextSize = (int) a.getDimension(R.styleable.BoxedVerticalSeekBar_bvs_tips_text_size, tipsTextSize);
            unitTextSize = (int) a.getDimension(R.styleable.BoxedVerticalSeekBar_bvs_unit_text_size, unitTextSize);
            textColor = a.getColor(R.styleable.BoxedVerticalSeekBar_bvs_text_color, Color.BLACK);
            tipsTextColor = a.getColor(R.styleable.BoxedVerticalSeekBar_bvs_tips_text_color, Color.BLACK);
            unitTextColor = a.getColor(R.styleable.BoxedVerticalSeekBar_bvs_unit_text_color, Color.BLACK);
            mEnabled = a.getBoolean(R.styleable.BoxedVerticalSeekBar_bvs_enabled, mEnabled);
            mTouchDisabled = a.getBoolean(R.styleable.BoxedVerticalSeekBar_bvs_touch_disabled, mTouchDisabled);
            mtextEnabled = a.getBoolean(R.styleable.BoxedVerticalSeekBar_bvs_text_enabled, mtextEnabled);

            // With attributes, the starting value is the default value, which replaces the points
            // value read above.
            mPoints = mDefaultValue;
            a.recycle();
        }

        // Clamps into range, e.g. default 50 with max 40 becomes 40.
        mPoints = mPoints > mMax ? mMax : mPoints;
        mPoints = mPoints < mMin ? mMin : mPoints;

        mProgressPaint = new Paint();
        mProgressPaint.setColor(pointsColor);
        mProgressPaint.setAntiAlias(true);
        // Stroke style; onMeasure sets the stroke width to the track width, so the single vertical
        // line in onDraw fills the whole box.
        mProgressPaint.setStyle(Paint.Style.STROKE);

        mValueTextPaint = new Paint();
        mValueTextPaint.setColor(textColor);
        mValueTextPaint.setAntiAlias(true);
        mValueTextPaint.setStyle(Paint.Style.FILL);
        mValueTextPaint.setTextSize(mTextSize);
        mValueTextPaint.setTextAlign(Paint.Align.LEFT);
        mValueTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        mUnitTextPaint = new Paint();
        mUnitTextPaint.setTextSize(unitTextSize);
        mUnitTextPaint.setColor(unitTextColor);
        mUnitTextPaint.setAntiAlias(true);
        mValueTextPaint.setStyle(Paint.Style.FILL);

        mTipsTextPaint = new Paint();
        mTipsTextPaint.setColor(tipsTextColor);
        mTipsTextPaint.setAntiAlias(true);
        mTipsTextPaint.setStyle(Paint.Style.FILL);
        mTipsTextPaint.setTextSize(tipsTextSize);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL);
        // The marker is 2dp thick; drawLine uses half this width to line up its top edge.
        mLinePaint.setStrokeWidth(DisplayUtils.dip2px(2));

        mScalePaint = new Paint();
        mScalePaint.setAntiAlias(true);
        mScalePaint.setStyle(Paint.Style.FILL);
        mScalePaint.setStrokeWidth(DisplayUtils.dip2px(2));
        mScalePaint.setColor(0xff919191);
        // One paint serves both ticks and labels; right alignment makes each label end at the x
        // passed to drawText.
        mScalePaint.setTextAlign(Paint.Align.RIGHT);
        mScalePaint.setTextSize(DisplayUtils.sp2px(12));
        mScalePaint.setStrokeCap(Paint.Cap.ROUND);

        // Provisional track height from the screen; onMeasure replaces it.
        scrHeight = context.getResources().getDisplayMetrics().heightPixels;

        mLinearGradientUtil = new LinearGradientUtil(mProgressStartColor, mProgressEndColor);

        // At this point getHeight() is still 0; onSizeChanged rebuilds the shader once the view
        // has a height.
        updateGradientPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width does not depend on the spec. Height is the spec height minus both paddings, e.g.
        // 800 px with padding 100 gives 600.
        scrWidth = DisplayUtils.dip2px(95);
        scrHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec) - 2 * mPadding;
        // The stroke is as wide as the track, so the fill line covers the box from side to side.
        mProgressPaint.setStrokeWidth(scrWidth);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from 0 to getHeight(), so it must be rebuilt whenever the height
        // changes.
        updateGradientPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        Paint paint1 = new Paint();
        // Left edge of the track, placed just left of the scale column, e.g. 1080 - 285 - 150 =
        // 645.
        int left = canvas.getWidth() - scrWidth - scaleWidth;


        paint1.setAlpha(255);
        canvas.translate(0, 0);
        Path roundRectPath = new Path();  //圆角矩形路径
        // Clipping to this rounded rect gives the background and fill rounded corners;
        // save/restore limit the clip to these two draws.
        roundRectPath.addRoundRect(new RectF(left, mPadding, left + scrWidth, mPadding + scrHeight), mCornerRadius, mCornerRadius, Path.Direction.CCW);
        canvas.clipPath(roundRectPath, Region.Op.INTERSECT); //画布和路径相交 取交集
        paint1.setColor(backgroundColor);
        paint1.setAntiAlias(true);//抗锯齿
        canvas.drawRect(left, mPadding, left + scrWidth, mPadding + scrHeight, paint1);
        // Fills from the track bottom up to the marker Y; a smaller mProgressSweep means a taller
        // fill.
        canvas.drawLine( left +scrWidth / 2,  canvas.getHeight() - mPadding,  left +scrWidth / 2, mProgressSweep, mProgressPaint);

        // Removes the clip so the texts, marker and scale outside the box are not cut off.
        canvas.restore();
        // Icons are used only when all three bitmaps loaded: the max icon at mMax, the min icon at
        // mMin, the default one in between.
        if (mImageEnabled && mDefaultImage != null && mMinImage != null && mMaxImage != null) {
            if (mPoints == mMax) {
                drawIcon(mMaxImage, canvas);
            } else if (mPoints == mMin) {
                drawIcon(mMinImage, canvas);
            } else {
                // For each of the other ones in the middle draw default one
                drawIcon(mDefaultImage, canvas);
            }
        } else if (mtextEnabled) {
            drawTipsText(canvas);
        }

        drawLine(canvas);
        drawPointText(canvas);
        drawUnitText(canvas);
        drawScale(canvas);

        if (firstRun) {
            // If it's first run, it will be immediately updated since it's built - we update it based on user's values
            firstRun = false;
            // setValue converts with the measured scrHeight and invalidates, so the next pass
            // draws the marker at the stored value; until then mProgressSweep is Float.MAX_VALUE.
            setValue(mPoints);
        }
    }

    /**
     * Drawing Tips Text
     */
    private void drawTipsText(Canvas canvas) {
        mTipsTextPaint.setTextAlign(Paint.Align.LEFT);
        // mTipsText must be set whenever this runs, since its length is read directly.
        mTipsTextPaint.getTextBounds(mTipsText, 0, mTipsText.length(), dRect);
        int height = dRect.bottom - dRect.top;
        int width = dRect.right - dRect.left;
        // Centres the text in the track: the average of the track's right edge (width -
        // scaleWidth) and left edge (width - scaleWidth - scrWidth), minus half the text width.
        int left = (canvas.getWidth() - scaleWidth + canvas.getWidth() - scaleWidth -scrWidth - width) / 2;
        // The baseline sits one text height plus 12dp below the marker.
        canvas.drawText(mTipsText, left, mProgressSweep + height + DisplayUtils.dip2px(12), mTipsTextPaint);
    }

    /**
     * Draw line
     */
    private void drawLine(Canvas canvas) {
        // The fraction is 0 at mMax (start colour) and 1 at mMin (end colour); for 0..100 and
        // value 25 it is 0.75.
        int color = mLinearGradientUtil.getColor(1-(1.0f *(mPoints - mMin)/(mMax - mMin)));
        mLinePaint.setColor(color);
        // Moves the line down half its stroke so its top edge sits on mProgressSweep.
        float y = mProgressSweep + mLinePaint.getStrokeWidth() / 2;
        // Spans from the start padding to the scale column, wider than the track.
        canvas.drawLine(getPaddingStart(), y, canvas.getWidth() - scaleWidth, y, mLinePaint);
    }

    /**
     * Drawing point value
     */
    private void drawPointText(Canvas canvas) {
        String text = String.valueOf(mPoints);
        float x = getPaddingStart();
        // Left-aligned number whose baseline is 8dp above the marker.
        canvas.drawText(text, x, mProgressSweep - DisplayUtils.dip2px(8), mValueTextPaint);
    }

    /**
     * Drawing unit
     */
    private void drawUnitText(Canvas canvas) {
        String text = String.valueOf(mPoints);
        // Measures the number with the value paint so the unit can start 4dp after it.
        mValueTextPaint.getTextBounds(text, 0, text.length(), dRect);
        int height = dRect.bottom - dRect.top;
        int width = dRect.right - dRect.left;
        float x = width + getPaddingStart() + DisplayUtils.dip2px(4);
        if (mUnitText != null) {
            // The baseline is one number height above the marker, which raises the smaller unit
            // text beside the number.
            canvas.drawText(mUnitText, x, mProgressSweep - height, mUnitTextPaint);
        }
    }

    /**
     * Drawing scale
     */
    private void drawScale(Canvas canvas) {
        int i;
        for (i = 0; i < 21; i++) {
            mScalePaint.setColor(0xffd8d8d8);
            // 21 ticks are inset by half a stroke: i=0 gives mPadding + sw/2 and i=20 gives
            // mPadding + scrHeight - sw/2, so the end ticks stay inside the track span.
            float y = mPadding + (scrHeight - mScalePaint.getStrokeWidth()) * i / 20 + mScalePaint.getStrokeWidth() / 2;
            canvas.drawLine(canvas.getWidth() - DisplayUtils.dip2px(12), y, canvas.getWidth(), y, mScalePaint);

            mScalePaint.setColor(0xff919191);

            // Labels count down from mMax by (mMax - mMin) * i / 20, so the last label is mMin.
            // For 0..100 this gives 100, 95, ..., 0.
            String text = String.valueOf(mMax - (mMax - mMin) * i / 20);
            mScalePaint.getTextBounds(text, 0, text.length(), dRect);
            int height = dRect.bottom - dRect.top;
            // Labels end 16dp from the right edge and are centred on the tick by adding half their
            // height to the baseline.
            float x = (float) canvas.getWidth() - DisplayUtils.dip2px(16);

            canvas.drawText(text, x, y + height / 2, mScalePaint);
        }
    }

    /**
     * Draws icon for given seekbar
     */
    private void drawIcon(Bitmap image, Canvas canvas) {
        // Scales the icon to a square half as wide as the canvas; a new bitmap is created on each
        // draw.
        Bitmap resized = getResizedBitmap(image, (canvas.getWidth() / 2), (canvas.getWidth() / 2));

        // The destination rect is bottom-aligned to the canvas, with a height equal to the resized
        // bitmap.
        canvas.drawBitmap(resized, null, new RectF((canvas.getWidth() / 2) - (resized.getWidth() / 2), canvas.getHeight() - resized.getHeight(), (canvas.getWidth() / 3) + resized.getWidth(), canvas.getHeight()), null);

    }

    /**
     * Resizes a bitmap to needed size
     */
    private Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        // The parameter order is height before width. The scale factors are target size over
        // source size, e.g. 200x100 to 540x540 gives x 2.7 and y 5.4.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled lets the gesture go to other views.
        if (!mEnabled) {
            return false;
        }

        // Keeps parents from taking the gesture mid-drag; up and cancel allow intercepts again.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mOnValuesChangeListener != null) {
                    mOnValuesChangeListener.onStartTrackingTouch(this);
                }
                // A tap alone moves the value only when touch is not disabled; dragging always
                // does.
                if (!mTouchDisabled) {
                    updateOnTouch(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                updateOnTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                if (mOnValuesChangeListener != null) {
                    mOnValuesChangeListener.onStopTrackingTouch(this);
                }
                setPressed(false);
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_CANCEL:
                if (mOnValuesChangeListener != null) {
                    mOnValuesChangeListener.onStopTrackingTouch(this);
                }
                setPressed(false);
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        // Returning true keeps the following move and up events for the gesture coming to this
        // view.
        return true;
    }

    private void updateOnTouch(MotionEvent event) {
        float y = event.getY();

        // Clamps Y to the track, [mPadding, mPadding + scrHeight].
        if (y < mPadding) {
            y = mPadding;
        } else if (event.getY() > scrHeight + mPadding) {
            y = scrHeight + mPadding;
        }

        setPressed(true);
        // The second clamp to [0, 2*scrHeight] only takes effect when scrHeight < mPadding, e.g.
        // scrHeight 80 and padding 100 cap Y at 160.
        double point = convertTouchEventPoint(y);
        updateProgress((int) Math.round(point));
    }


    private double convertTouchEventPoint(float y) {
        float newPoint = y;

        if (newPoint > scrHeight * 2) {
            newPoint = scrHeight * 2;
        }
        if (newPoint < 0) {
            newPoint = 0;
        }

        return newPoint;
    }

    /**
     * Updates progress bar
     */
    private void updateProgress(int progress) {
        // The marker follows the raw finger Y, while the reported value below is snapped to the
        // step.
        mProgressSweep = progress;


        // Y relative to the track top, clamped to [0, scrHeight].
        progress -= mPadding;
        if (progress > scrHeight) {
            progress = scrHeight;
        }
        if (progress < 0) {
            progress = 0;
        }

        // Get equivalent for Y progress
        mPoints = (progress * (mMax - mMin) / (scrHeight)) + mMin;//把像素值转成具体的值
        mPoints = mMax + mMin - mPoints;
        // Snapping down to a step multiple of mMin skips the extremes so they stay reachable; step
        // 10 turns 75 into 70. A step of 0 makes this modulo throw ArithmeticException.
        if (mPoints != mMax && mPoints != mMin) {//非两个极值时就处理多余的值
            int mod = (mPoints - mMin) % mStep;//取模策略
            mPoints = mPoints - mod;
        }

        // Fires on every touch update, even when the value did not change.
        if (mOnValuesChangeListener != null) {
            mOnValuesChangeListener.onPointsChanged(this, mPoints);
        }

        invalidate();
    }

    private void updateProgressByValue(int value) {
        mPoints = value;
        mPoints = mPoints > mMax ? mMax : mPoints;
        mPoints = mPoints < mMin ? mMin : mPoints;

        // Reverses updateProgress: value 75 in 0..100 with scrHeight 600 gives 450, then 600 - 450
        // + 100 = 250. The math is integer before the float store, and the value is not snapped to
        // the step.
        mProgressSweep = ((mPoints - mMin) * (scrHeight)) / (mMax - mMin);//把具体的值转成像素值

        mProgressSweep = scrHeight - mProgressSweep + mPadding;

        // Listeners also hear values set in code, including the one set on the first draw.
        if (mOnValuesChangeListener != null) {
            mOnValuesChangeListener.onPointsChanged(this, mPoints);
        }

        invalidate();
    }

    /**
     * get gradient paint based on progress
     */
    private void updateGradientPaint() {
        int[] linearGradientColor;
        float[] linearGradientPosition;

        // The state is read from mEnabled when this runs (init and onSizeChanged); disabled gives
        // a flat grey fill.
        if (isEnabled()) {
            linearGradientColor = new int[]{mProgressStartColor, mProgressEndColor};
            linearGradientPosition = new float[]{0, 1};
        } else {
            linearGradientColor = new int[]{
                    0xFFC0BEBE, 0xFFC0BEBE
            };
            linearGradientPosition = new float[]{0, 1};
        }

        Shader lg = new LinearGradient(0, 0,
                0, getHeight(), linearGradientColor, linearGradientPosition,
                Shader.TileMode.CLAMP);
        mProgressPaint.setShader(lg);
    }

    /**
     * Sets the value for seekbar
     */
    public void setValue(int port) {
        int value = port;

        // Clamped here, then again in updateProgressByValue; the pixel position is right only once
        // scrHeight has been measured.
        value = value > mMax ? mMax : value;
        value = value < mMin ? mMin : value;

        updateProgressByValue(value);
    }

    /**
     * Returns the current points for seekbar
     */
    public int getValue() {
        return mPoints;
    }

    /**
     * Checks if seekbar is enabled
     */
    @Override
    public boolean isEnabled() {
        // Reports this view's own flag, which touch handling and the fill gradient read.
        return mEnabled;
    }

    /**
     * Enables/disables seekbar
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Only flips mEnabled; no redraw or gradient rebuild is requested here.
        mEnabled = enabled;
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        // An equal value is rejected too, e.g. min 0 and max 0 throws. mPoints and the marker keep
        // their values until the next touch or setValue.
        if (max <= mMin) {
            throw new IllegalArgumentException("Max should not be less than min");
        }
        mMax = max;
    }

    public void setMin(int min) {
        // No range check here; drawLine and the conversions divide by mMax - mMin.
        mMin = min;
    }

    public void setCornerRadius(int cornerRadius) {
        this.mCornerRadius = cornerRadius;
        invalidate();
    }

    public int getCornerRadius() {
        return mCornerRadius;
    }

    public int getDefaultValue() {
        return mDefaultValue;
    }

    public void setDefaultValue(int defaultValue) {
        // Checked only against the max; the current value does not change.
        if (defaultValue > mMax) {
            throw new IllegalArgumentException("Default value should not be bigger than max value.");
        }
        mDefaultValue = defaultValue;
    }

    public int getStep() {
        return mStep;
    }

    public void setStep(int step) {
        // Used as the modulus when snapping touch values, so it must not be zero.
        mStep = step;
    }

    public boolean isImageEnabled() {
        return mImageEnabled;
    }

    public void setImageEnabled(boolean mImageEnabled) {
        // Icons still need all three bitmaps loaded from attributes before onDraw draws them.
        this.mImageEnabled = mImageEnabled;
    }

    public void setOnBoxedPointsChangeListener(OnValuesChangeListener listener) {
        mOnValuesChangeListener = listener;
    }

    public void setText(String text) {
        // Sets the same field as setTipsText.
        mTipsText = text;
        invalidate();
    }

    public void setStartColor(int color) {
        mProgressStartColor = color;
        // Changes the marker blend at once; the fill shader picks up the new colour only when
        // updateGradientPaint next runs.
        mLinearGradientUtil.setStartColor(mProgressStartColor);
        invalidate();
    }

    public void setEndColor(int color) {
        mProgressEndColor = color;
        mLinearGradientUtil.setEndColor(mProgressEndColor);
        invalidate();
    }

    public void setProgressBackgroundColor(int color){
        // Used for the track background fill on the next draw.
        backgroundColor = color;
        invalidate();
    }

    public void setTipsText(String tipsText) {
        this.mTipsText = tipsText;
        invalidate();
    }

    public void setUnitText(String unitText) {
        this.mUnitText = unitText;
        invalidate();
    }

    /**
     * onPointsChanged comes from both touch and setValue; start and stop bracket a gesture, and
     * stop is also sent on cancel.
     */
    public interface OnValuesChangeListener {
        public void onPointsChanged(BoxedVerticalSeekBar boxedPoints, int points);

        public void onStartTrackingTouch(BoxedVerticalSeekBar boxedPoints);

        public void onStopTrackingTouch(BoxedVerticalSeekBar boxedPoints);
    }
}
