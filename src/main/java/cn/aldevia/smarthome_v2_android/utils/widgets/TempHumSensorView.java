/*
 * Draws a round threshold dial for a temperature or humidity value and lets the user drag one of
 * two markers, more (高于) and low (低于), along a 300-degree arc of 3-degree ticks. onDraw paints
 * around a center fixed 150dp from the top-left, in this order: the shaded rings, the scale, the
 * tip text, the active marker in color and the other in grey, and last the value with its unit,
 * which it derives from the active marker's angle. onTouchEvent picks a marker on ACTION_DOWN from
 * the stored marker positions. It turns the finger position into that marker's angle and position
 * on ACTION_MOVE, and on ACTION_UP it resets positions at or past the arc ends. Touch handling,
 * drawing and setTempHum share the angle and position fields, and the scale start and interval set
 * through either setStartAndInterval overload feed the labels and the value.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathDashPathEffect;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.aldevia.smarthome_v2_android.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TempHumSensorView extends View {

    /**
     * Values for setType and getType: TYPE_MORE_THEM makes the more marker active and
     * TYPE_LOW_THEM the low marker.
     */
    public static final int TYPE_MORE_THEM = 0x0000;
    public static final int TYPE_LOW_THEM = 0x0001;

    private Context mContext;

    private Paint mBackgroundPaint;//背景画笔
    private Paint mScalePaint;//刻度画笔
    private Paint mTextPaint;//文字画笔
    private Paint mUnitPaint;//单位画笔

    private Bitmap mMoreBitmap;//高于
    private Bitmap mLowBitmap;//低于
    private Bitmap mFakeBitmap;//未知状态，其实就是正常

    private Shader mBigShader;//大圆着色器
    private Shader mSmallShader;//小圆着色器

    private PathDashPathEffect mDashPathEffect;//虚线效果

    public enum Type {
        TEMP,//温度
        HUM//湿度
    }

    private Type mMode;

    public Type getMode() {
        return mMode;
    }

    public void setMode(Type mode) {
        mMode = mode;
    }

    /**
     * 温湿度描述
     */
    private String mTip = "设置温度";

    /**
     * 具体数值
     */
    private String mTempHum = "0";

    /**
     * 单位
     */
    private String mUnit = "℃";

    /**
     * 是否点击了高于
     */
    private boolean isTouchMore = true;

    /**
     * 是否点击了低于
     */
    private boolean isTouchLow = false;


    /**
     * 转折点
     */
    private boolean mLeftRight = true;//往左

    /**
     * startNum和interval是否为整数
     */
    private boolean mIntOrFloat = false;


    /**
     * 点击的时候的角度，用于绘制高于和低于图标
     */
    private double mMoreAngle = -60;
    /**
     * Both angles start at -60. During a drag they hold the raw arcsine angle, -90 to 90 with 90
     * straight up, and the indicator draw methods rewrite them into the dial range -60 to 240, in
     * which -60 and 240 are the two lower ends of the arc, swapped between the two markers.
     */
    private double mLowAngle = -60;

    /**
     * 高于图标的位置，具体是“高于”两个字的X,Y的圆心
     */
    private float mMoreX;
    /**
     * Marker positions are measured from the dial center in screen orientation, x to the right and
     * y downward, on a circle of radius 130dp; ACTION_DOWN builds its hit boxes from them.
     */
    private float mMoreY;

    /**
     * 低于图标的位置，具体是“低于”两个字的X,Y的圆心
     */
    private float mLowX;
    private float mLowY;

    /**
     * 刻度的起始值
     */
    private float mScaleStart = 0;

    /**
     * 刻度之间的值
     */
    private float mScaleInterval = 10;

    public TempHumSensorView(Context context) {
        super(context);
        init(context, null);
    }

    public TempHumSensorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TempHumSensorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TempHumSensorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Starts the more marker at the lower-left end and the low marker at the lower-right end, 60
     * degrees below horizontal: x is half of 130dp (int division) and y is 130dp × √3/2, matching
     * the default angles of -60.
     */
    private void init(Context context, AttributeSet attributeSet) {
        // Set first, since dp2px, sp2px and initBitmap all read mContext.
        mContext = context;
        mMoreX = -(dp2px(130) / 2);
        mMoreY = (float) (dp2px(130) * (Math.sqrt(3) / 2));

        mLowX = dp2px(130) / 2;
        mLowY = (float) (dp2px(130) * (Math.sqrt(3) / 2));
        initBitmap();
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Drawing assumes a 300dp box centered at 150dp; a wrap_content side gets 300dp and the
        // other side takes the spec size, and when neither side wraps both are 300dp.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(dp2px(300), dp2px(300));
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(dp2px(300), heightSpecSize);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSpecSize, dp2px(300));
        } else {
            setMeasuredDimension(dp2px(300), dp2px(300));
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the dial center, so every draw method below works in center-relative
        // coordinates.
        canvas.translate(dp2px(150), dp2px(150));
        // Order matters: the background goes first so later layers paint over it, and drawTempHum
        // goes last because it reads the angles the indicator methods have just rewritten into the
        // dial range.
        drawBackground(canvas);//绘制背景
        drawScale(canvas);//绘制刻度表
        drawTip(canvas);//绘制描述
        // The active marker is drawn in color and drawFakeIndicator draws the other in grey; with
        // isTouchMore true and isTouchLow false, as at start, this gives a grey low marker and a
        // colored more marker.
        if (isTouchLow) {
            drawLowThenIndicator(canvas);
        } else {
            drawFakeIndicator(canvas);
        }
        if (isTouchMore) {
            drawMoreThenIndicator(canvas);
        } else {
            drawFakeIndicator(canvas);

        }
        drawTempHum(canvas);
    }

    /**
     * Paints the inactive marker with the neutral bitmap and a grey pointer. It does not rewrite
     * either angle, so the marker shows where its last active draw, setTempHum or the default left
     * it.
     */
    private void drawFakeIndicator(Canvas canvas) {
        canvas.save();
        mBackgroundPaint.reset();
        mBackgroundPaint.setAntiAlias(true);
        int mAngle;
        String tip;
        if (isTouchMore) {
            // The neutral bitmap is laid out on the left like the more marker, while the low
            // marker is drawn on the right rotated by -mLowAngle; rotating by 181 - mLowAngle adds
            // a half turn and lands within one degree of that spot.
            mAngle = (int) (181 - mLowAngle);
            tip = "低于";
        } else {
            mAngle = (int) mMoreAngle;
            tip = "高于";
        }
        canvas.rotate(mAngle, dp2px(0), dp2px(0));
        canvas.drawBitmap(mFakeBitmap, -dp2px(150), -dp2px(18), mBackgroundPaint);
        scalePaintReset();
        mScalePaint.setColor(Color.parseColor("#adadad"));//绘制指示器
        canvas.drawLine(-dp2px(82), 0, -dp2px(65), 0, mScalePaint);
        textPaintReset();
        // The low label gets the same rotation and the 113dp offset used in drawLowThenIndicator;
        // the restore below undoes every rotation made here.
        if (isTouchMore) {
            canvas.rotate(-mAngle, dp2px(0), dp2px(0));
            canvas.rotate((int) -mLowAngle, dp2px(0), dp2px(0));
            canvas.drawText(tip, dp2px(113), dp2px(5), mTextPaint);
            canvas.rotate(-(int) mLowAngle, dp2px(0), dp2px(0));
        } else {
            canvas.drawText(tip, -dp2px(138), dp2px(5), mTextPaint);
            canvas.rotate(-mAngle, dp2px(0), dp2px(0));
        }
        canvas.restore();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x;
        float y;
        float px;
        float py;
        float angle;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Hit box around the stored handle position, ±20dp vertically. The "more" handle
                // wins when both boxes match, so at most one of isTouchMore and isTouchLow is
                // true. A touch on neither keeps the active handle and is left to the parent.
                if (mMoreX > 0) {
                    // x and y are the left and right edges of the more marker's box, and px and py
                    // those of the low marker; both mMoreX branches give the same edges. For
                    // mMoreX -65dp the box runs from 65dp to 115dp in view coordinates, 20dp left
                    // and 30dp right of the marker at 85dp.
                    x = dp2px(150) + (mMoreX - dp2px(20));
                    y = dp2px(150) + (mMoreX + dp2px(30));
                } else {
                    x = dp2px(150) - Math.abs((mMoreX - dp2px(20)));
                    y = dp2px(150) + (mMoreX + dp2px(30));
                }
                if (mLowX > 0) {
                    px = dp2px(150) - Math.abs((mLowX - dp2px(20)));
                    py = dp2px(150) + (mLowX + dp2px(30));
                } else {
                    px = dp2px(150) + (mLowX - dp2px(20));
                    py = dp2px(150) + (mLowX + dp2px(30));
                }
                // Vertical limits 20dp above and below the marker's y; pangle and pangle2 are the
                // low marker's top and bottom.
                float moreTop;
                float moreBottom;
                if (mMoreY > 0) {
                    moreTop = dp2px(150) + (mMoreY - dp2px(20));
                    moreBottom = dp2px(150) + (mMoreY + dp2px(20));
                } else {
                    moreTop = dp2px(150) + (mMoreY - dp2px(20));
                    moreBottom = dp2px(150) + (mMoreY + dp2px(20));
                }
                float pangle;
                float pangle2;
                if (mLowY > 0) {
                    pangle = dp2px(150) + (mLowY - dp2px(20));
                    pangle2 = dp2px(150) + (mLowY + dp2px(20));
                } else {
                    pangle = dp2px(150) + (mLowY - dp2px(20));
                    pangle2 = dp2px(150) + (mLowY + dp2px(20));
                }
                int type = getType();
                if (event.getX() < x || event.getX() > y || event.getY() < moreTop || event.getY() > moreBottom) {
                    isTouchMore = false;
                } else {
                    isTouchMore = true;
                }
                if (!isTouchMore) {
                    if (event.getX() < px || event.getX() > py || event.getY() < pangle || event.getY() > pangle2) {
                        isTouchLow = false;
                    } else {
                        isTouchLow = true;
                    }
                } else {
                    isTouchLow = false;
                }
                if (!isTouchMore && !isTouchLow) {
                    setType(type);
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that did not start on a handle changes nothing.
                if (!isTouchMore && !isTouchLow) {
                    return true;
                }
                // Stops a scrolling parent from taking over the drag once a marker is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                x = event.getX();
                y = event.getY();
                // py is the horizontal offset from center, positive to the left, and px the
                // vertical one, positive upward; angle is px over the distance, a sine from -1 to
                // 1. The marker is then put on the 130dp circle at that height, with y = 130dp ×
                // angle and x = √(130² − y²); a touch straight above center gives angle 1, y 130dp
                // and x 0.
                py = dp2px(150) - x;
                px = dp2px(150) - y;
                angle = px / (float) Math.sqrt((Math.pow(py, 2) + Math.pow(px, 2)));
                y = dp2px(130) * angle;
                x = (float) Math.sqrt((Math.pow(dp2px(130), 2) - Math.pow(y, 2)));
                // Records which half of the dial the finger is in; the indicator draw methods need
                // it to turn the arcsine angle into the dial angle.
                if (event.getX() <= dp2px(150)) {
                    mLeftRight = true;
                } else {
                    mLeftRight = false;
                }
                if (isTouchMore) {
                    // asin returns -90 to 90 degrees, so left and right are told apart by
                    // mLeftRight, not by this angle.
                    mMoreAngle = Math.toDegrees(Math.asin(angle));//计算角度
                    mMoreX = x;
                    mMoreY = y;
                    // x and y above are magnitudes; their signs come from the touch position
                    // relative to the center, with y positive below it.
                    if (event.getX() <= dp2px(150)) {
                        mMoreX = -Math.abs(mMoreX);
                    } else {
                        mMoreX = Math.abs(mMoreX);
                    }
                    if (event.getY() <= dp2px(150)) {
                        mMoreY = -Math.abs(mMoreY);
                    } else {
                        mMoreY = Math.abs(mMoreY);
                    }
                    // Below center on the left and steeper than the lower-left end, x is pinned to
                    // -65dp, that end's x, so the hit box does not slide past the end of the arc.
                    if (mMoreY >= 0 && mMoreX >= -dp2px(65) && mMoreX <= 0) {
                        mMoreX = -dp2px(65);
                    }
                    invalidate();
                } else {
                    mLowAngle = Math.toDegrees(Math.asin(angle));//计算角度
                    mLowX = x;
                    mLowY = y;
                    if (event.getX() <= dp2px(150)) {
                        mLowX = -Math.abs(mLowX);
                    } else {
                        mLowX = Math.abs(mLowX);
                    }
                    if (event.getY() <= dp2px(150)) {
                        mLowY = -Math.abs(mLowY);
                    } else {
                        mLowY = Math.abs(mLowY);
                    }
                    if (mLowY >= 0 && mLowX >= 0 && mLowX <= dp2px(65)) {
                        mLowX = -dp2px(65);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // mMoreAngle + 120 <= 60 means mMoreAngle <= -60. At or past either end of the arc
                // the hit position is reset to that end, chosen by mLeftRight: 65dp left or right
                // of center and 130dp × √3/2 below it.
                if (isTouchMore && (mMoreAngle + 120 <= 60 || mMoreAngle >= 240)) {
                    if (mLeftRight) {
                        mMoreX = -(dp2px(130) / 2);
                        mMoreY = (float) (dp2px(130) * (Math.sqrt(3) / 2));
                    } else {
                        mMoreX = dp2px(130) / 2;
                        mMoreY = (float) (dp2px(130) * (Math.sqrt(3) / 2));
                    }
                }
                // Same end reset for the low marker.
                if (isTouchLow && (mLowAngle + 120 <= 60 || mLowAngle >= 240)) {
                    if (mLeftRight) {
                        mLowX = -(dp2px(130) / 2);
                        mLowY = (float) (dp2px(130) * (Math.sqrt(3) / 2));
                    } else {
                        mLowX = dp2px(130) / 2;
                        mLowY = (float) (dp2px(130) * (Math.sqrt(3) / 2));
                    }
                }
                break;

        }
        return true;
    }

    /**
     * Turns the low marker's raw arcsine angle into the dial angle and stores it back, then draws
     * the marker on the right of the canvas rotated by -mLowAngle. In the left half a becomes 180
     * - a, below the lower-left end it becomes 240, and in the right half it is clamped at -60; a
     * left-half arcsine of 30 becomes 150, which drawTempHum reads as index (240 − 150) / 3 = 30.
     */
    private void drawLowThenIndicator(Canvas canvas) {
        canvas.save();
        mBackgroundPaint.reset();
        mBackgroundPaint.setAntiAlias(true);
        if (mLeftRight && mLowAngle >= -60 && mLowAngle <= 90) {
            mLowAngle = 180 - mLowAngle;
        } else if (mLeftRight && mLowAngle < -60) {
            mLowAngle = 240;
        }
        if (!mLeftRight && mLowAngle <= -60) {
            mLowAngle = -60;
        }
        Log.d("TempHumSensorView", "drawLowThenIndicator: mLowAngle = " + mLowAngle);
        canvas.rotate(-(int) mLowAngle, dp2px(0), dp2px(0));//旋转
        canvas.drawBitmap(mLowBitmap, dp2px(102), -dp2px(18), mBackgroundPaint);
        textPaintReset();
        canvas.drawText("低于", dp2px(113), dp2px(5), mTextPaint);
        scalePaintReset();
        mScalePaint.setColor(Color.parseColor("#53c2f9"));
        canvas.drawLine(dp2px(82), 0, dp2px(65), 0, mScalePaint);//绘制指针
        canvas.rotate((int) mLowAngle, dp2px(0), dp2px(0));//归位
        canvas.restore();

    }


    /**
     * 绘制高于的图标
     */
    private void drawMoreThenIndicator(Canvas canvas) {

        canvas.save();
        mBackgroundPaint.reset();
        mBackgroundPaint.setAntiAlias(true);
        // Raw arcsine angle to dial angle for the more marker: in the left half it is kept but
        // clamped at -60, in the right half a becomes 180 - a, and below the lower-right end it
        // becomes 240. A right-half arcsine of 30 gives 150, which drawTempHum reads as index (150
        // + 60) / 3 = 70.
        if (mLeftRight && mMoreAngle < -60) {
            mMoreAngle = -60;
        } else if (!mLeftRight && mMoreAngle >= -60 && mMoreAngle <= 90) {
            mMoreAngle = 180 - mMoreAngle;
        } else if (!mLeftRight && mMoreAngle < -60) {
            mMoreAngle = 240;
        }
        // Positive canvas rotation is clockwise, so the left-hand marker stays at nine o'clock at
        // 0, reaches the top at 90 and the lower right at 240.
        canvas.rotate((int) mMoreAngle, dp2px(0), dp2px(0));//旋转画布使其与滑动的位置对应
        canvas.drawBitmap(mMoreBitmap, -dp2px(150), -dp2px(18), mBackgroundPaint);
        textPaintReset();
        canvas.drawText("高于", -dp2px(138), dp2px(5), mTextPaint);
        scalePaintReset();
        mScalePaint.setColor(Color.parseColor("#44bcba"));
        canvas.drawLine(-dp2px(82), 0, -dp2px(65), 0, mScalePaint);//绘制指针

        canvas.rotate(-(int) mMoreAngle, dp2px(0), dp2px(0));//归位
        canvas.restore();

    }


    /**
     * 绘制当前温湿度的具体数值
     */
    private void drawTempHum(Canvas canvas) {

        canvas.save();
        mTextPaint.reset();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#212121"));
        mTextPaint.setTextSize(sp2px(25));
        // The index from 0 to 100 counts 3-degree ticks from the lower-left end. For more, -60
        // gives 0, 90 gives 50 and 240 gives 100; for low, 240 gives 0 and -60 gives 100. Division
        // truncates, so a more angle of 100 gives 160 / 3 = 53.
        if (isTouchMore) {
            float angle = (int) mMoreAngle + 60;
            mTempHum = "" + (int) (angle / 3);
        } else {
            float angle = (int) (-mLowAngle) + 240;
            mTempHum = "" + (int) (angle / 3);
        }
        // Integer mode: value = start + interval × index / 10, worked out in whole numbers and cut
        // to a whole number. For example, start 0, interval 10, index 50 gives 50; interval 5,
        // index 50 gives 25; interval 21, index 50 gives 105.
        if (mIntOrFloat) {
            mTempHum = String.valueOf((int) mScaleStart + (int) mScaleInterval * Integer.valueOf(mTempHum) / 10);
        } else {
            // Float mode keeps the step interval / 10 to two decimals with half-even rounding,
            // then value = start + step × index. Start 0, interval 2.5 and index 50 give 0.25 × 50
            // = 12.5; an interval of 0.25 gives a step of 0.02.
            BigDecimal mScaleStartB = new BigDecimal(String.valueOf(mScaleStart));
            BigDecimal mScaleIntervalB = new BigDecimal(String.valueOf(mScaleInterval));
            BigDecimal cardinality = new BigDecimal("10");
            BigDecimal bigDecimal = mScaleIntervalB.divide(cardinality, 2, RoundingMode.HALF_EVEN);
            mTempHum = String.valueOf(
                    mScaleStartB.floatValue() +
                            bigDecimal.multiply(new BigDecimal(mTempHum)).floatValue());
        }
        // Number (25sp) and unit (14sp) are measured with their own paints and placed side by side
        // so the pair is centered on x 0, on a shared baseline 20dp below the center.
        float numLength = mTextPaint.measureText(mTempHum);
        float unuLength = mUnitPaint.measureText(mUnit);
        float centerLength = (numLength + unuLength) / 2F;
        canvas.drawText(mTempHum, -centerLength, dp2px(20), mTextPaint);
        canvas.drawText(mUnit, numLength - centerLength, dp2px(20), mUnitPaint);
        canvas.restore();
    }

    /**
     * The tip is centered horizontally, with its baseline 20dp above the dial center, over the
     * value.
     */
    private void drawTip(Canvas canvas) {
        canvas.save();
        mTextPaint.reset();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#A9B0BC"));
        mTextPaint.setTextSize(sp2px(13));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mTip, 0, -dp2px(20), mTextPaint);
        canvas.restore();
    }

    /**
     * Draws ticks 3 degrees apart in the ring between 65dp and 82dp from the center, starting at
     * the top, which carries the middle value start + 5 × interval. The first loop goes clockwise
     * up to start + 10 × interval and the second counter-clockwise down to start; with start 0 and
     * interval 10 that is 51 ticks and 50 ticks, 150 degrees to each side.
     */
    private void drawScale(Canvas canvas) {
        canvas.save();
        mScalePaint.reset();//重置画笔
        mScalePaint.setStyle(Paint.Style.FILL);//设置风格
        mScalePaint.setAntiAlias(true);
        mScalePaint.setColor(Color.BLACK);
        mTextPaint.reset();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(sp2px(12));
        mTextPaint.setColor(Color.BLACK);
        float start = mScaleStart + (5 * mScaleInterval);//开始的刻度值
        float intervalCellRotation = mScaleInterval / 10;
        float end = mScaleStart + 10 * mScaleInterval;
        // BigDecimal values built from the decimal strings add a step such as 0.1 exactly, so
        // repeated steps do not drift the way float sums would.
        BigDecimal startFloat = new BigDecimal(String.valueOf(mIntOrFloat ? (int) start : start));
        // The tick step stays a fraction in integer mode too (interval 5 gives 0.5), since labels
        // fall only on whole multiples of the interval; a step cut to 0 would never end the loop.
        BigDecimal intervalFloat = new BigDecimal(String.valueOf(intervalCellRotation));
        BigDecimal endFloat = new BigDecimal(String.valueOf(mIntOrFloat ? (int) end : end));
        BigDecimal rStartFloat = new BigDecimal(String.valueOf(mIntOrFloat ? (int) mScaleStart : mScaleStart));

        //绘制起点以上
        for (BigDecimal number = startFloat; number.compareTo(endFloat) <= 0; number = number.add(intervalFloat)) {
            canvas.drawLine(0, -dp2px(82), 0, -dp2px(65), mScalePaint);
            // Labels go on values that are whole multiples of the interval, tested in float. With
            // start 0 and interval 10 the values 0, 10, … 100 are labeled, one on every tenth
            // tick, 30 degrees apart.
            if (number.floatValue() * 10 % (mScaleInterval * 10) == 0) {
                String temp;
                if (mIntOrFloat) {
                    temp = String.valueOf(number.intValue());
                } else {
                    temp = String.valueOf(number.floatValue());
                }
                canvas.drawText(temp, -mTextPaint.measureText(temp) / 2F, -dp2px(90), mTextPaint);
            }
            canvas.rotate(3, dp2px(0), dp2px(0));//每次旋转三度增加数字和描线的目的
        }
        // The first loop turned 3 degrees after each of its ticks, 153 in the example above;
        // turning back 156 points 3 degrees left of the top, at the tick for the value just below
        // the middle.
        canvas.rotate(-156, dp2px(0), dp2px(0));//转回起点以下的第一个刻度
        //绘制起点以下
        for (BigDecimal number = startFloat.subtract(intervalFloat); number.compareTo(rStartFloat) >= 0; number = number.subtract(intervalFloat)) {
            canvas.drawLine(0, -dp2px(82), 0, -dp2px(65), mScalePaint);
            if (number.floatValue() * 10 % (mScaleInterval * 10) == 0) {
                String temp;
                if (mIntOrFloat) {
                    temp = String.valueOf(number.intValue());
                } else {
                    temp = String.valueOf(number.floatValue());
                }
                canvas.drawText(temp, -mTextPaint.measureText(temp) / 2F, -dp2px(90), mTextPaint);
            }
            canvas.rotate(-3, dp2px(0), dp2px(0));//每次旋转三度增加数字和描线的目的
        }


        canvas.rotate(150, dp2px(0), dp2px(0));//归位
        canvas.restore();
    }

    private void drawBackground(Canvas canvas) {
        mBackgroundPaint.setShader(mBigShader);
        // Each shaded disc sits 3dp low and a light disc 10dp smaller covers it at the center, so
        // only the light end of the radial gradient shows, as a soft shadow ring between 110dp and
        // 120dp and another between 55dp and 65dp.
        canvas.drawCircle(dp2px(0), dp2px(3), dp2px(120), mBackgroundPaint);
        mBackgroundPaint.setShader(null);
        mBackgroundPaint.setColor(Color.parseColor("#F8F9FE"));
        canvas.drawCircle(dp2px(0), dp2px(0), dp2px(110), mBackgroundPaint);
        mBackgroundPaint.setShader(mSmallShader);
        canvas.drawCircle(dp2px(0), dp2px(3), dp2px(65), mBackgroundPaint);
        mBackgroundPaint.setShader(null);
        mBackgroundPaint.setColor(Color.parseColor("#F8F9FE"));
        canvas.drawCircle(dp2px(0), dp2px(0), dp2px(55), mBackgroundPaint);

    }

    /**
     * The gradients share the center, 3dp below the origin, and the radii of the discs in
     * drawBackground, so each runs from black at the disc center to the light color at its rim.
     */
    private void initPaint() {
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScalePaint.setStyle(Paint.Style.FILL);
        mScalePaint.setColor(Color.BLACK);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);
        mUnitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mUnitPaint.setStyle(Paint.Style.FILL);
        mUnitPaint.setColor(Color.parseColor("#212121"));
        mUnitPaint.setTextSize(sp2px(14));

        mBigShader = new RadialGradient(dp2px(0), dp2px(3), dp2px(120),
                Color.BLACK, Color.parseColor("#F8F9FA"), Shader.TileMode.CLAMP);
        mSmallShader = new RadialGradient(dp2px(0), dp2px(3), dp2px(65),
                Color.BLACK, Color.parseColor("#F8F9FA"), Shader.TileMode.CLAMP);
    }

    /**
     * Decodes the three marker images and rescales each toward 50dp × 40dp. The factors use int
     * division, so a 150px target and a 60px-wide image give a factor of 2 and an image 120px
     * wide.
     */
    private void initBitmap() {
        mMoreBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_more_then);
        mLowBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_low_then);
        mFakeBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_normal_indicator);
        int mMWidth = mMoreBitmap.getWidth();
        int mMHeight = mMoreBitmap.getHeight();
        int mLWidth = mLowBitmap.getWidth();
        int mLHeight = mLowBitmap.getHeight();
        int mDWidth = mFakeBitmap.getWidth();
        int mDHeight = mFakeBitmap.getHeight();
        int newWidth = dp2px(50);
        int newHeight = dp2px(40);
        int mMScaleWidth = newWidth / mMWidth;
        int mMScaleHeight = newHeight / mMHeight;
        int mLScaleWidth = newWidth / mLWidth;
        int mLScaleHeight = newHeight / mLHeight;
        int mDScaleWidth = newWidth / mDWidth;
        int mDScaleHeight = newHeight / mDHeight;
        Matrix mMmatrix = new Matrix();
        mMmatrix.postScale(mMScaleWidth, mMScaleHeight);
        Matrix mLmatrix = new Matrix();
        mLmatrix.postScale(mLScaleWidth, mLScaleHeight);
        Matrix mDmatrix = new Matrix();
        mDmatrix.postScale(mDScaleWidth, mDScaleHeight);
        mMoreBitmap = Bitmap.createBitmap(mMoreBitmap, 0, 0, mMWidth, mMHeight, mMmatrix, true);
        mLowBitmap = Bitmap.createBitmap(mLowBitmap, 0, 0, mLWidth, mLHeight, mLmatrix, true);
        mFakeBitmap = Bitmap.createBitmap(mFakeBitmap, 0, 0, mDWidth, mDHeight, mDmatrix, true);
    }

    /**
     * Shared label style for the marker labels: white 13sp filled text.
     */
    private void textPaintReset() {
        mTextPaint.reset();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(sp2px(13));
    }

    /**
     * Leaves the color at the reset default, so callers set it afterward; the 2dp stroke width
     * gives the pointer lines their thickness.
     */
    private void scalePaintReset() {
        mScalePaint.reset();//重置画笔
        mScalePaint.setStyle(Paint.Style.FILL);//设置风格
        mScalePaint.setAntiAlias(true);
        mScalePaint.setStrokeWidth(dp2px(2));
    }


    /**
     * Rounds to the nearest pixel: at density 2.75, 150dp is 412.5 + 0.5, giving 413 px.
     */
    private int dp2px(float dpValue) {
        return (int) (dpValue * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private int sp2px(float spValue) {
        return (int) (spValue * mContext.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Other values leave both flags as they are. Nothing here requests a redraw, so a change made
     * outside ACTION_DOWN shows only after invalidate.
     */
    public void setType(int type) {
        if (type == TYPE_MORE_THEM) {
            isTouchMore = true;
            isTouchLow = false;
        } else if (type == TYPE_LOW_THEM) {
            isTouchLow = true;
            isTouchMore = false;
        }
    }

    /**
     * Reports TYPE_LOW_THEM whenever isTouchMore is false, whether or not isTouchLow is set.
     */
    public int getType() {
        return isTouchMore ? TYPE_MORE_THEM : TYPE_LOW_THEM;
    }

    public void setTip(String tip) {
        mTip = tip;
    }

    public void setTip(int strId) {
        mTip = mContext.getString(strId);
    }

    /**
     * Returns the text from the latest drawTempHum, or the setTempHum value if no draw has run
     * since that call.
     */
    public String getTempHum() {
        return mTempHum;
    }

    /**
     * Converts a value into the active handle's position. The local "angle" is the tick index
     * 0..100: (value - start) / (interval / 10). For example, start 0, interval 10, value 50 gives
     * index 50, so mMoreAngle is 90. An index above 50 marks the right half, any other the left.
     * An index outside 0..100 puts the handle at angle 0.
     */
    public void setTempHum(float TempHum) {
        // Only state is set here; nothing requests a redraw.
        mTempHum = String.valueOf(TempHum);
        float angle = (TempHum - mScaleStart) / (mScaleInterval / 10);
        if (angle > 50) {
            mLeftRight = false;
        } else {
            mLeftRight = true;
        }
        // For the more marker, index 0 to 20 maps to -60 to 0, 20 to 80 to 0 to 180, and 80 to 100
        // to 181 to 241, at 3 degrees per index; index 10 gives -30.
        if (isTouchMore) {
            if (angle >= 0 && angle < 20) {
                mMoreAngle = -(3 * (20 - angle));
            } else if (angle >= 20 && angle <= 80) {
                mMoreAngle = (3 * (angle - 20));
            } else if (angle > 80 && angle <= 100) {
                mMoreAngle = 181 - (3 * (80 - angle));
            } else {
                mMoreAngle = 0;
            }
            // Rounding to 5 decimals makes sin or cos exactly 0 at multiples of 90 degrees, so the
            // axis branches below can match. The dot is kept in any locale, as valueOf reads it.
            DecimalFormat decimalFormat = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.ROOT));
            float sin = Float.valueOf(decimalFormat.format(Math.sin(Math.toRadians(mMoreAngle))));
            float cos = Float.valueOf(decimalFormat.format(Math.cos(Math.toRadians(mMoreAngle))));
            // On an axis the position comes from one sign alone: angle 0 gives x -130dp (left),
            // 180 gives +130dp, and 90 gives y -130dp (up).
            if (sin == 0) {
                mMoreY = 0;
                mMoreX = -cos * dp2px(130);
            } else if (cos == 0) {
                mMoreX = 0;
                mMoreY = -sin * dp2px(130);
            } else {
                // Off the axes, the magnitudes come from cos and sin and the signs from the index:
                // x is negative for index up to 50, and y is positive (below center) for index up
                // to 20 or from 80. Index 10 gives -30 degrees, x about -112.6dp and y 65dp.
                mMoreX = cos * dp2px(130);
                mMoreY = sin * dp2px(130);
                if (angle >= 0 && angle <= 50) {
                    mMoreX = -Math.abs(mMoreX);
                } else {
                    mMoreX = Math.abs(mMoreX);
                }
                if ((angle >= 0 && angle <= 20) || (angle >= 80 && angle <= 100)) {
                    mMoreY = Math.abs(mMoreY);
                } else {
                    mMoreY = -Math.abs(mMoreY);
                }
            }
        } else {
            if (angle >= 0 && angle < 20) {
                mLowAngle = -(3 * (20 - angle));
            } else if (angle >= 20 && angle <= 80) {
                // Low marker in the middle range: index 20 gives 180, 50 gives 90 and 80 gives 0,
                // which drawTempHum reads back as the same index through (240 − angle) / 3.
                mLowAngle = 180 - (3 * (angle - 20));
            } else if (angle > 80 && angle <= 100) {
                mLowAngle = (3 * (80 - angle));
            } else {
                mLowAngle = 0;
            }
            DecimalFormat decimalFormat = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.ROOT));
            float sin = Float.valueOf(decimalFormat.format(Math.sin(Math.toRadians(mLowAngle))));
            float cos = Float.valueOf(decimalFormat.format(Math.cos(Math.toRadians(mLowAngle))));
            if (sin == 0) {
                mLowY = 0;
                mLowX = -cos * dp2px(130);
            } else if (cos == 0) {
                mLowX = 0;
                mLowY = -sin * dp2px(130);
            } else {
                mLowX = cos * dp2px(130);
                mLowY = sin * dp2px(130);
                if (angle >= 0 && angle <= 50) {
                    mLowX = -Math.abs(mLowX);
                } else {
                    mLowX = Math.abs(mLowX);
                }
                if ((angle >= 0 && angle <= 20) || (angle >= 80 && angle <= 100)) {
                    mLowY = Math.abs(mLowY);
                } else {
                    mLowY = -Math.abs(mLowY);
                }
            }
        }
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    public void setUnit(int strId) {
        mUnit = mContext.getString(strId);
    }

    /**
     * Java picks the overload by argument types: (0, 10) picks the int version with whole-number
     * labels and values, while (0f, 2.5f) or (0, 2.5f) picks this float one. Neither overload
     * requests a redraw.
     */
    public void setStartAndInterval(float start, float interval) {
        this.mIntOrFloat = false;
        mScaleStart = start;
        mScaleInterval = interval;

    }

    public void setStartAndInterval(int start, int interval) {
        this.mIntOrFloat = true;
        mScaleStart = start;
        mScaleInterval = interval;
    }

    /**
     * The bitmaps recycled at detach are decoded again when the view is attached once more, as in a
     * list or pager.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // All three bitmaps are recycled together at detach, so checking one shows whether they
        // all need decoding.
        if (mMoreBitmap.isRecycled()) {
            initBitmap();
        }
    }

    /**
     * These bitmaps are decoded in init and again in onAttachedToWindow after a detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        mFakeBitmap.recycle();
        mLowBitmap.recycle();
        mMoreBitmap.recycle();
        super.onDetachedFromWindow();
    }
}
