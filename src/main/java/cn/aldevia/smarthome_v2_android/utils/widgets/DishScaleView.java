/*
 * Draws a circular dial: shaded background discs, a 300° tick arc with labels, a draggable handle
 * bitmap and an indicator line at the current mark, and title, value and unit text in the centre.
 * mCurrentMark links everything: each mark is 3° of arc and worth a tenth of mScaleInterval above
 * mScaleStart. onDraw computes geometry on the first frame, then drawBitmap records the handle
 * centre that onTouchEvent hit-tests on the next press. Dragging turns the touch angle back into a
 * mark and a value string and redraws. The setter overloads choose integer or decimal display, and
 * the handle bitmap is recycled on detach and rebuilt on attach.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathMeasure;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import cn.aldevia.smarthome_v2_android.R;

import java.math.BigDecimal;

public class DishScaleView extends View {

    private static final String TAG = "DiscScaleView";
    private Context mContext;
    private Paint mPaint;
    private Paint mOtherPaint;
    private Rect mBitmapTextRect;
    /**
     * Set once init() has run; geometry needs getWidth(), which is only known after layout, so it
     * is built in the first onDraw rather than the constructor.
     */
    private boolean isCalculate;
    /**
     * Used as the measured size when wrapping and also as the dial's vertical extent, since
     * mCenterY is fixed at half of it.
     */
    private static final int DEFAULT_SIZE = dp2px(300);

    private float mCenterX;
    private float mCenterY;
    private String mTitle = "设置温度";
    /**
     * drawValue reparses this each frame, so it must hold a whole-number string in integer mode
     * and a float string in decimal mode.
     */
    private String mValue = "0";
    private String mUnit = "℃";

    /**
     * Canvas angles grow clockwise from the positive x axis, so the arc starts lower left and
     * sweeps 300°, leaving a 60° gap at the bottom.
     */
    private static final int START_ANGLE = 120;
    private static final int SWEEP_ANGLE= 300;

    private static final String VALUE_COLOR = "#212121";

    private static final String TITLE_COLOR = "#A9B0BC";
    private RectF mScaleRectF;
    private static final int SCALE_RADIUS = dp2px(80);
    private PathDashPathEffect mDashPathEffect;    //刻度样式

    /**
     * Number of gaps between ticks; 300° / 100 gives the 3° per mark used by getAngleFromMark,
     * onTouchEvent and drawScale.
     */
    private static final float SCALE_COUNT = 100;

    private static final int BIG_DISC_SIZE = dp2px(105);
    private static final int SMALL_DISC_SIZE = dp2px(55);



    /**
     * Each shadow circle is 10dp wider than the disc drawn over it, so only a gradient ring shows
     * around the disc.
     */
    private static final int BIG_SHADOW_RADIUS = dp2px(115);
    private static final int SMALL_SHADOW_RADIUS = dp2px(65);

    private Shader mBigShader;
    private Shader mSmallShader;

    private static final String SHADER_COLOR = "#F8F9FA";
    private static final String BACK_GROUND_COLOR = "#F8F9FE";
    private static final int SHADOW_SIZE = dp2px(3);

    private static final int SCALE_LENGTH = dp2px(15);

    private static final String INDICATOR_COLOR = "#44bcba";

    /**
     * Position on the dial in marks; touch keeps it in 0..100, while setValue computes it without
     * clamping.
     */
    private int mCurrentMark = 0;
    private boolean isTouchBitmap;

    private Bitmap mBitmap;
    /**
     * Written by drawBitmap each frame and read by onTouchEvent, so hit-testing uses the last
     * drawn handle position (0,0 before the first draw).
     */
    private float mBitmapCenterX;
    private float mBitmapCenterY;
    private static final String BITMAP_TEXT = "设置";
    /**
     * Set by whichever setValue or setStartAndInterval overload ran last; decides how mValue and
     * the labels are formatted.
     */
    private boolean isDecimal = false;

    /**
     * Half the side of the square hit box around the handle centre, so a 50dp square.
     */
    private static final int BITMAP_PADDING = dp2px(25);

    private float mScaleStart = 0; //刻度开始的值
    /**
     * One mark is a tenth of this and the dial spans ten intervals: start 0 with interval 10
     * covers 0 to 100 in steps of 1.
     */
    private float mScaleInterval = 10;  //刻度之间的间隔差

    public DishScaleView(Context context) {
        this(context, null);
    }

    public DishScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initBitmap();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOtherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // A wrapped side uses DEFAULT_SIZE and the other side takes the spec size; when neither
        // side wraps, both fall back to DEFAULT_SIZE. Example: match_parent width with
        // wrap_content height gives (parent width, 300dp).
        if (getLayoutParams().width == LayoutParams.WRAP_CONTENT && getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(DEFAULT_SIZE, DEFAULT_SIZE);
        } else if (getLayoutParams().width == LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(DEFAULT_SIZE, heightSize);
        } else if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSize, DEFAULT_SIZE);
        } else {
            setMeasuredDimension(DEFAULT_SIZE, DEFAULT_SIZE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isCalculate) {
            init();
        }
        // Order matters: background first, then ticks and title, then handle, indicator and value
        // on top.
        drawBackground(canvas);

        drawScale(canvas);
        drawTitle(canvas);
        drawBitmap(canvas);
        drawIndicator(canvas);
        drawValue(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Square hit test around the handle centre from the last drawBitmap; a press
                // elsewhere leaves isTouchBitmap false, so later moves are ignored.
                if ((event.getX() >= (mBitmapCenterX - BITMAP_PADDING)
                        && event.getX() <= (mBitmapCenterX + BITMAP_PADDING))
                        && (event.getY() >= (mBitmapCenterY - BITMAP_PADDING)
                        && event.getY() <= (mBitmapCenterY + BITMAP_PADDING))) {
                    isTouchBitmap = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isTouchBitmap) {
                    // Keeps a scrolling parent from taking over the gesture while the handle is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Inverting y makes atan2 give the math angle, counter-clockwise from the
                    // positive x axis; negative results are shifted into 0..2π.
                    double atan = Math.atan2(mCenterY - event.getY(), event.getX() - mCenterX);
                    if (atan < 0) {
                        atan = atan + Math.PI * 2;
                    }
                    int jiaodu = (int) Math.toDegrees(atan);
                    // The arc start (canvas 120°) is math 240°, so 240 minus the touch angle
                    // measures clockwise from the start. Example: touching straight above the
                    // centre gives 90°, so 240 − 90 = 150.
                    jiaodu = 360 * 2 / 3 - jiaodu;
                    // 判断区间
                    if (jiaodu < 0) {
                        // Angles past math 240° wrap: 300° gives −60, which becomes 300, the arc
                        // end.
                        jiaodu = 360 + jiaodu;
                    }
                    // Results above 300 lie in the bottom gap; the event is consumed without
                    // changing the mark.
                    if (jiaodu < 0 || jiaodu > SWEEP_ANGLE) {
                        return true;
                    }

                    // Integer division by 3° per mark: 150 becomes mark 50, so marks stay in
                    // 0..100.
                    mCurrentMark = jiaodu / 3;

                    // Value = start + mark × interval/10; start 0, interval 10, mark 50 gives 50.
                    if(!isDecimal) {
                        // Integer mode rounds the value to a whole number.
                        mValue = String.valueOf(Math.round(mScaleStart + mCurrentMark * (mScaleInterval / 10)));
                    } else {
                        BigDecimal bdCurrentMark = new BigDecimal(mCurrentMark);
                        // Building BigDecimals from strings keeps the step exact, and dividing by
                        // 10 always terminates, so divide needs no rounding mode. Interval 1.0
                        // gives step 0.1; start 16 with mark 25 gives 18.5.
                        BigDecimal bdStep = (new BigDecimal(String.valueOf(mScaleInterval)).divide(new BigDecimal(10)));
                        // Adds mScaleStart, as the integer branch and getValue() do.
                        mValue = String.valueOf(bdStep.multiply(bdCurrentMark).add(new BigDecimal(String.valueOf(mScaleStart))).floatValue());
                    }

                    invalidate();
                }

                break;
            case MotionEvent.ACTION_UP:
                isTouchBitmap = false;
                break;
        }

        // Returning true for every event, ACTION_DOWN included, keeps the move and up events
        // coming to this view.
        return true;
    }

    private void drawBitmap(Canvas canvas) {
        // The handle sits one bitmap width beyond the tick circle, less 5dp, at the current mark's
        // angle.
        int startAngle = getAngleFromMark(mCurrentMark);
        int bitmapRadius = SCALE_RADIUS + mBitmap.getWidth() - dp2px(5);
        mBitmapCenterX = (float) (bitmapRadius * Math.cos(Math.toRadians(startAngle)) + mCenterX);
        mBitmapCenterY = (float) (bitmapRadius * Math.sin(Math.toRadians(startAngle)) + mCenterY);

        //绘制bitmap
        mOtherPaint.reset();
        mOtherPaint.setAntiAlias(true);
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(sp2px(14));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Half the height of these bounds centres the label vertically.
        mPaint.getTextBounds(BITMAP_TEXT, 0, 2, mBitmapTextRect);

        float textRectOffsetY = (mBitmapTextRect.bottom - mBitmapTextRect.top) / 2f;

        canvas.save();
        // Rotating by angle − 180 about the handle centre turns the bitmap to follow the arc; for
        // marks up to 50 the label is drawn inside this rotation.
        canvas.rotate(startAngle - 180, mBitmapCenterX, mBitmapCenterY);
        canvas.drawBitmap(mBitmap, mBitmapCenterX - mBitmap.getWidth() / 2f, mBitmapCenterY - mBitmap.getHeight() / 2f, mOtherPaint);
        if (mCurrentMark <= 50) {
            canvas.drawText(BITMAP_TEXT, mBitmapCenterX - dp2px(2), mBitmapCenterY + textRectOffsetY - dp2px(2), mPaint);
        }
        canvas.rotate(-startAngle + 180, mBitmapCenterX, mBitmapCenterY);
        canvas.restore();

        // Past mark 50 the label is drawn instead along a transparent line from the dial centre
        // out through the handle, starting BIG_DISC_SIZE + 4dp along it with LEFT alignment.
        if (mCurrentMark > 50) {
            mOtherPaint.reset();
            mPaint.setAntiAlias(true);
            mOtherPaint.setColor(Color.TRANSPARENT);
            mOtherPaint.setStyle(Paint.Style.STROKE);
            mOtherPaint.setStrokeWidth(1);
            Path path = new Path();
            path.moveTo(mCenterX, mCenterY);
            path.lineTo((float) ((BIG_DISC_SIZE + dp2px(40)) * Math.cos(Math.toRadians(startAngle)) + mCenterX),
                    (float) ((BIG_DISC_SIZE + dp2px(40)) * Math.sin(Math.toRadians(startAngle)) + mCenterY));
            canvas.drawPath(path, mOtherPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawTextOnPath(BITMAP_TEXT, path, (BIG_DISC_SIZE + dp2px(4)), textRectOffsetY - dp2px(2), mPaint	);

        }
    }

    /**
     * Draws a 3dp round-capped radial line at the current mark, from SCALE_RADIUS − SCALE_LENGTH
     * out to the tick circle.
     */
    private void drawIndicator(Canvas canvas) {
        int startAngle = getAngleFromMark(mCurrentMark);
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(dp2px(3));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.parseColor(INDICATOR_COLOR));
        canvas.drawLine((float) ((SCALE_RADIUS - SCALE_LENGTH) * Math.cos(Math.toRadians(startAngle)) + mCenterX),(float) ((SCALE_RADIUS - SCALE_LENGTH) * Math.sin(Math.toRadians(startAngle)) + mCenterY),
                (float) (SCALE_RADIUS * Math.cos(Math.toRadians(startAngle)) + mCenterX), (float) (SCALE_RADIUS * Math.sin(Math.toRadians(startAngle)) + mCenterY), mPaint);
    }

    private void drawValue(Canvas canvas) {
        canvas.save();
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor(VALUE_COLOR));
        mPaint.setTextSize(sp2px(25));
        mOtherPaint.reset();
        mOtherPaint.setAntiAlias(true);
        mOtherPaint.setStyle(Paint.Style.FILL);
        mOtherPaint.setColor(Color.parseColor(VALUE_COLOR));
        mOtherPaint.setTextSize(sp2px(14));

        // Normalises the text: parseInt needs a whole-number string, and Float.valueOf turns "20"
        // into "20.0".
        if(!isDecimal) {
            mValue = String.valueOf(Integer.parseInt(mValue));
        } else {
            mValue = Float.valueOf(mValue).toString();
        }

        float valueMeasuredLength = mPaint.measureText(mValue);
        float unitMeasuredLength = mOtherPaint.measureText(mUnit);
        // Half the combined width centres value and unit as one: widths 40 and 20 give 30, putting
        // the value at x − 30 and the unit at x + 10.
        float allLength = (valueMeasuredLength + unitMeasuredLength) / 2;
        canvas.drawText(mValue, mCenterX - allLength, mCenterY + dp2px(20), mPaint);
        canvas.drawText(mUnit, mCenterX + valueMeasuredLength - allLength, mCenterY + dp2px(20), mOtherPaint);
        canvas.restore();
    }

    private void drawTitle(Canvas canvas) {
        canvas.save();
        // mPaint is not reset here; drawScale ran just before and already cleared its path effect.
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor(TITLE_COLOR));
        mPaint.setTextSize(sp2px(13));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mTitle, mCenterX, mCenterY - dp2px(20), mPaint);
        canvas.restore();
    }

    private void drawScale(Canvas canvas) {
        canvas.save();
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mPaint.setPathEffect(mDashPathEffect);
        // The dash effect stamps the 1dp × SCALE_LENGTH tick rectangle along the arc, rotated to
        // follow it.
        canvas.drawArc(mScaleRectF, START_ANGLE, SWEEP_ANGLE, false, mPaint);
        mPaint.setPathEffect(null);
        mPaint.setTextSize(sp2px(12));

        float tempScaleInterval = mScaleInterval / 10;
        float tempScaleEnd = mScaleStart + mScaleInterval * 10;

        BigDecimal bdTempScaleInterval = new BigDecimal(String.valueOf(tempScaleInterval));
        // In integer mode start and end are truncated to whole numbers; string-built BigDecimals
        // keep the repeated addition exact.
        BigDecimal bdTempScaleEnd = new BigDecimal(String.valueOf(!isDecimal ? ((int) tempScaleEnd) : tempScaleEnd));
        BigDecimal bdScaleStart = new BigDecimal(String.valueOf(!isDecimal ? ((int) mScaleStart) : mScaleStart));

        // Labels are drawn at the top of the canvas (270°); rotating −150° first moves that spot
        // to the arc start at 120°.
        canvas.rotate(-150, mCenterX, mCenterY);
        // One pass per mark, 3° each, from start through end inclusive: start 0, interval 10 gives
        // 0, 1, …, 100.
        for (; bdScaleStart.compareTo(bdTempScaleEnd) <= 0;) {
            // 每两个刻度间相隔 3 度

            // 每隔10个刻度绘制数值
            if ((bdScaleStart.floatValue() * 10) % (mScaleInterval * 10) == 0) {
                String temp;
                if(!isDecimal) {
                    temp = String.valueOf(bdScaleStart.intValue());
                } else {
                    temp = String.valueOf(bdScaleStart.floatValue());
                }
                float v = mPaint.measureText(temp);
                canvas.drawText(temp, mCenterX - v/2,
                        mCenterY - SCALE_RADIUS - dp2px(5), mPaint);
            }
            canvas.rotate(3, mCenterX, mCenterY);
            bdScaleStart = bdScaleStart.add(bdTempScaleInterval);
        }
        canvas.rotate(-150, mCenterX, mCenterY);
        canvas.restore();
    }

    private void drawBackground(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(mBigShader);
        // Shadow first, disc over it: the visible ring comes from the 10dp radius difference plus
        // the SHADOW_SIZE downward shift.
        canvas.drawCircle(mCenterX, mCenterY + SHADOW_SIZE, BIG_SHADOW_RADIUS, mPaint);
        mPaint.setShader(null);
        mPaint.setColor(Color.parseColor(BACK_GROUND_COLOR));
        canvas.drawCircle(mCenterX, mCenterY, BIG_DISC_SIZE, mPaint);

        // The small shadow is painted over the big disc, then the small disc on top.
        mPaint.setShader(mSmallShader);
        canvas.drawCircle(mCenterX, mCenterY + SHADOW_SIZE, SMALL_SHADOW_RADIUS, mPaint);
        mPaint.setShader(null);
        mPaint.setColor(Color.parseColor(BACK_GROUND_COLOR));
        canvas.drawCircle(mCenterX, mCenterY, SMALL_DISC_SIZE, mPaint);
    }

    private void initBitmap() {
        mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_more_then);
        int mh = mBitmap.getWidth();
        int mg = mBitmap.getHeight();
        int mi = dp2px(50);
        int mj = dp2px(40);
        // Scales the decoded drawable to 50dp by 40dp whatever its source size; a 100px-wide
        // source at density 2 gives a width factor of 1.0.
        float scaleWidth = (float) mi / mh;    //缩放的倍数
        float scaleHeight = (float) mj / mg;   //缩放的倍数
        Matrix matrix = new Matrix();   //创建一个矩阵对象
        matrix.postScale(scaleWidth, scaleHeight);    //设置图片的缩放倍数
        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mh, mg, matrix, true);    //创建 缩放后 的图片对象
    }

    private static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // System metrics are used because this runs in static initializers with no context; adding
        // 0.5 before truncating rounds half up, so 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    private int sp2px(float spValue) {
        // scaledDensity makes text follow the user's font size setting.
        float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    private void init() {
        // The horizontal centre follows the laid-out width, but the vertical centre is fixed at
        // half DEFAULT_SIZE whatever the height.
        mCenterX = getWidth() / 2f;
        mCenterY = DEFAULT_SIZE / 2f;

        mBitmapTextRect = new Rect();

        int scaleLineWidth = dp2px(1);
        Path path = new Path();
        path.addRect(0, 0, scaleLineWidth, SCALE_LENGTH, Path.Direction.CW);
        mScaleRectF = new RectF(mCenterX - SCALE_RADIUS, mCenterY - SCALE_RADIUS, mCenterX +
                SCALE_RADIUS, mCenterY + SCALE_RADIUS);

        Path scalePath = new Path();
        scalePath.addArc(mScaleRectF, START_ANGLE, SWEEP_ANGLE);
        PathMeasure pathMeasure = new PathMeasure(scalePath, false);
        // The advance is the arc length less one tick width over SCALE_COUNT, so 100 equal gaps
        // span the arc and the last tick ends at the arc's end.
        mDashPathEffect = new PathDashPathEffect(path, (pathMeasure.getLength() - scaleLineWidth) / SCALE_COUNT, 0, PathDashPathEffect.Style.ROTATE);

        // Gradients share the shadow circles' centres and radii, fading from black to
        // SHADER_COLOR; CLAMP keeps the edge colour beyond the radius.
        mBigShader = new RadialGradient(mCenterX, mCenterY + SHADOW_SIZE, BIG_SHADOW_RADIUS, Color.BLACK, Color.parseColor(SHADER_COLOR), Shader.TileMode.CLAMP);
        mSmallShader = new RadialGradient(mCenterX, mCenterY + SHADOW_SIZE, SMALL_SHADOW_RADIUS, Color.BLACK, Color.parseColor(SHADER_COLOR), Shader.TileMode.CLAMP);

        isCalculate = true;
    }

    private int getAngleFromMark(int mark) {
        // 3° per mark from 120°: mark 50 gives 270°, straight above the centre; the result is
        // truncated to int.
        float singleAngle = (float) SWEEP_ANGLE / SCALE_COUNT;
        return (int) (mark * singleAngle + START_ANGLE);
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getValue() {
        // Always a float string whatever the mode: start 0, interval 10, mark 25 gives "25.0".
        float pre = mCurrentMark * (mScaleInterval / 10);
        return String.valueOf(pre + mScaleStart);
    }

    public void setValue(int value) {
        isDecimal = false;
        mValue = String.valueOf(value);
        // Inverse of the value mapping, truncated and unclamped: start 0, interval 10, value 37
        // gives mark 37, and values off the dial give marks outside 0..100.
        mCurrentMark = (int)((value - (int) mScaleStart) / (mScaleInterval / 10));
        invalidate();
    }

    public void setValue(float value) {
        // Example: start 16, interval 1 gives step 0.1, so 18.5 lands on mark 25.
        isDecimal = true;
        mValue = String.valueOf(value);
        // Inverse of the touch mapping, rounded to the nearest mark.
        mCurrentMark = Math.round((value - mScaleStart) / (mScaleInterval / 10));
        invalidate();
    }

    /**
     * Changes range and mode only; the mark and mValue are kept and nothing is redrawn until the
     * next invalidate.
     */
    public void setStartAndInterval(float start, float interval) {
        isDecimal = true;
        this.mScaleStart = start;
        this.mScaleInterval = interval;
    }

    /**
     * Switches to integer mode without touching mValue, so mValue must already be a whole number
     * by the next draw.
     */
    public void setStartAndInterval(int start, int interval) {
        isDecimal = false;
        this.mScaleStart = start;
        this.mScaleInterval = interval;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the handle bitmap if a previous detach recycled it, so a reattached view can
        // draw again.
        if (mBitmap.isRecycled()) {
            initBitmap();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The bitmap is rebuilt in onAttachedToWindow when this view is attached again.
        mBitmap.recycle();
        super.onDetachedFromWindow();
    }
}
