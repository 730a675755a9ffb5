/*
 * Draws a ring progress indicator centered in the padded content area: a full hint circle with a
 * colored arc on top. In static mode the arc covers progress/max of the circle, starting at 12
 * o'clock. With animation on, onDraw works out the arc from elapsed time and invalidates itself
 * each frame to keep it moving. Drawing reads the center, radius and default stroke width that
 * measuring sets, so it relies on an earlier measure pass.
 */
package cn.aldevia.lib.android.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条控件，是可以显示进度，和旋转的等待效果！
 */

public class RoundProgress extends View {

    private static final float DEFAULT_PROGRESS_WIDTH_DP = 2;
    private static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#ff438cff");
    private static final int DEFAULT_PROGRESS_HINT_COLOR = Color.parseColor("#ffd8d8d8");
    private static final int DEFAULT_PROGRESS_MAX = 100;
    private static final int DEFAULT_ANIMATION_DURATION = 400;
    /**
     * 400*2 + 400/2 = 1000 ms per animation cycle.
     */
    private static final long DEFAULT_PROGRESS_DURATION = DEFAULT_ANIMATION_DURATION * 2 + DEFAULT_ANIMATION_DURATION / 2;

    private float mDensity;

    private float mCenterX;
    private float mCenterY; // 中心点
    private float mProgressRadius;

    private Paint mProgressPaint;//有色进度画笔
    private Paint mProgressHintPaint;//无色进度画笔
    private long mProgressStartTime = 0; //开始动画的时间
    private boolean mAnimProgress = false; //是否动画执行进度条旋转
    private long mProgressDuration = DEFAULT_PROGRESS_DURATION; //动画时长，单位毫秒，时间越大，动画越慢，反之越快

    private float mDefaultProgressWidthDP = DEFAULT_PROGRESS_WIDTH_DP; //默认进度条的宽度
    /**
     * A value of 0 or below selects mDefaultProgressWidthDP, which is recomputed on every measure.
     */
    private float mProgressWidthDP = 0; //进度条的宽度，不大于0时使用默认宽度

    private int mProgressColor = DEFAULT_PROGRESS_COLOR;//进度条的颜色，默认有色蓝色加载颜色
    private int mProgressHintColor = DEFAULT_PROGRESS_HINT_COLOR;//进度条底色，默认浅灰色

    private int mProgress = 0; //进度条的进度，默认是0，使用时要根据progressMax（进度最大值）自行调整。
    private int mProgressMax = DEFAULT_PROGRESS_MAX; //进度条的最大值，默认是100

    private RectF mProgressRectF;

    private Handler mHandler;

    public RoundProgress(Context context) {
        super(context);
        init();
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mHandler = new Handler();
        mDensity = getResources().getDisplayMetrics().density;
        mProgressRectF = new RectF();
        initPaint();
    }

    private void initPaint() {
        mProgressPaint = new Paint();
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setAntiAlias(true);

        mProgressHintPaint = new Paint();
        mProgressHintPaint.setStyle(Paint.Style.STROKE);
        mProgressHintPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Radius is half the smaller padded dimension, so the ring fits in a square. For example,
        // 200x120 px with 10 px padding on every side gives min(180, 100)/2 = 50 px.
        mProgressRadius = (Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom())) / 2.0f;
        mCenterX = (getPaddingLeft() + (getMeasuredWidth() - getPaddingRight())) / 2.0f;
        mCenterY = (getPaddingTop() + (getMeasuredHeight() - getPaddingBottom())) / 2.0f;

        // For example, a 120 px radius gives 1 + 120/60 = 3 dp.
        mDefaultProgressWidthDP = 1 + mProgressRadius / 60; //最小值1dp，半径每增加60像素，增加1dp。
    }

    /**
     * UNSPECIFIED takes the desired size, AT_MOST takes the smaller of the spec size and the
     * desired size, and EXACTLY or any other mode takes the spec size.
     */
    private int resolveMeasured(int measureSpec, int desired) {
        int result = 0;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                result = desired;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, desired);
                break;
            case MeasureSpec.EXACTLY:
            default:
                result = specSize;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Canvas.drawArc puts 0° at 3 o'clock and measures angles clockwise, so 270 is 12 o'clock.
        float progressStartAngle = 270;//刻度开始的角度为-90°，即12点钟位置
        float progressSweepAngle = 0;//刻度扫过度为0
        if (mAnimProgress) { // 动画旋转
            long progressTime = System.currentTimeMillis() - mProgressStartTime; // 当前时间 - 开始时间

            // Wraps elapsed time into one cycle; with a 1000 ms cycle, 2300 ms becomes 300 ms.
            progressTime = progressTime % mProgressDuration; // 循环时长

            // (cos(pi*(t+1))/2 + 0.5) eases from 0 to 1 as t goes from 0 to 1. At 300 ms of a 1000
            // ms cycle, t = 0.6 and the sweep is about 0.65*360 ≈ 236°.
            if (progressTime <= mProgressDuration * 0.5f) { // 第一阶段，圆弧由0增大至整圆，起点不动
                progressStartAngle = 270; // 0+270
                float cos = (float) Math.cos(Math.PI * ((progressTime / (mProgressDuration * 0.5f)) + 1));
                progressSweepAngle = 0 + ((cos / 2) + 0.5f) * 360;
            } else if (progressTime <= mProgressDuration * 1.0f) { // 第二阶段，起点前移，圆弧缩小
                float cos = (float) Math.cos(Math.PI * (((progressTime - mProgressDuration * 0.5f) / (mProgressDuration * 0.5f)) + 1));
                progressStartAngle = 270 + ((cos / 2) + 0.5f) * 360;
                progressSweepAngle = 360 - ((cos / 2) + 0.5f) * 360;
            } else {
                progressStartAngle = 0;
            }

            drawProgress(canvas, progressStartAngle, progressSweepAngle);

            // Requesting another draw from inside onDraw keeps the animation running for as long
            // as mAnimProgress is true.
            invalidate();

        } else {//说明动画已经关闭了，则显示普通的进度。
            // For example, progress 25 with max 100 sweeps 90°, a quarter ring clockwise from the
            // top.
            drawProgress(canvas, 270, (float) mProgress / mProgressMax * 360f);
        }

        super.onDraw(canvas);
    }

    /**
     * 绘制进度
     *
     * @param canvas          画布
     * @param startAngle      起始角度
     * @param sweepAngle      扫过的角度
     */
    private void drawProgress(Canvas canvas, float startAngle, float sweepAngle) {
        float progressWidthDP = mProgressWidthDP;
        if (progressWidthDP <= 0) {
            progressWidthDP = mDefaultProgressWidthDP;
        }//如果没有指定进行条的宽度，则使用默认宽度。

        mProgressPaint.setColor(mProgressColor);//有色进度的颜色
        mProgressPaint.setStrokeWidth(progressWidthDP * mDensity);

        mProgressHintPaint.setColor(mProgressHintColor);//无色进度的颜色
        mProgressHintPaint.setStrokeWidth(progressWidthDP * mDensity);

        // Pulling the radius in by half the stroke keeps the whole stroke inside mProgressRadius.
        // For example, 3 dp at density 2 is 6 px, so a 50 px radius draws at 47 px.
        float r = mProgressRadius - (progressWidthDP * mDensity / 2);
        mProgressRectF.left = mCenterX - r;
        mProgressRectF.top = mCenterY - r;
        mProgressRectF.right = mCenterX + r;
        mProgressRectF.bottom = mCenterY + r;
        // The hint ring is drawn first so the colored arc paints over it.
        canvas.drawCircle(mCenterX, mCenterY, r, mProgressHintPaint);//绘制无色进度圆环
        canvas.drawArc(mProgressRectF, startAngle, sweepAngle, false, mProgressPaint);
    }

    /**
     * 是否动画执行进度条旋转。
     *
     * @return 是否动画执行进度条旋转
     */
    public boolean animProgress() {
        return mAnimProgress;
    }

    /**
     * 设置是否动画执行进度条旋转。
     *
     * @param animProgress 是否动画执行进度条旋转
     */
    public void setAnimProgress(boolean animProgress) {
        mAnimProgress = animProgress;
        if (mAnimProgress) {
            // Recording the start time makes each run begin with an empty sweep. Turning animation
            // off takes effect at the next draw, which then stops re-invalidating.
            mProgressStartTime = System.currentTimeMillis();
            invalidate();
        }
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

    /**
     * Used only while animating. No redraw is requested, so the new duration applies from the next
     * frame.
     */
    public void setProgressDuration(long progressDuration) {
        this.mProgressDuration = progressDuration;
    }

    public void setProgressWidthDP(float progressWidthDP) {
        this.mProgressWidthDP = progressWidthDP;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.mProgressColor = progressColor;
        invalidate();
    }

    public void setProgressHintColor(int progressHintColor) {
        this.mProgressHintColor = progressHintColor;
        invalidate();
    }

    /**
     * No invalidate follows, so a static ring shows the new ratio at its next draw.
     */
    public void setProgressMax(int progressMax) {
        this.mProgressMax = progressMax;
    }

    /**
     * Affects only the colored arc; the hint ring is always a full circle.
     */
    public void setStrokeCap(Paint.Cap cap) {
        mProgressPaint.setStrokeCap(cap);
    }
}
