/*
 * Draws a lamp made of three layers: a colored outer disc with a soft shadow, a white chord inside
 * it that shrinks as progress rises, and a bulb-base bitmap under the disc. onSizeChanged derives
 * every radius and the bitmap size from the view width, so drawing depends on a size pass having
 * run first. setProgress clamps the value to 0..1 and then either redraws at once or starts
 * LampAnimation. LampAnimation moves mProgress toward the target over one second with a bounce
 * curve. A software layer is used so the shadow layers render.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.ColorInt;

import cn.aldevia.smarthome_v2_android.R;

public class SmartLightView extends View{

    private int mWidth;

    private int mHeight;

    private Bitmap mLampStandBitmap;

    private Matrix mStandMatrix;

    private Paint mInnerPaint;

    private Paint mOuterPaint;

    private Paint mStandPaint;

    private LampAnimation mLampAnimation;

    /**
     * Lamp level from 0 to 1: 0 shows a full white inner disc, and 1 shows the inner area entirely
     * in the outer color.
     */
    private float mProgress = 0.0f;

    private int mLampOuterRadius;

    private int mLampRingWidth;

    private int mLampInnerRadius;

    /**
     * In pixels rather than dp; it sets both the shadow blur and the gap between the view's left
     * edge and the outer circle.
     */
    private int mShadowRadius;

    private Context mContext;

    public SmartLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    public SmartLightView(Context context) {
        this(context, null);
    }

    public SmartLightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        //阴影效果需要关闭硬件加速，所以使用LAYER_TYPE_SOFTWARE模式
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Decoded at its resource size; onSizeChanged replaces it with a scaled copy.
        mLampStandBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_light_bulb);
        // Default size of 210dp by 250dp, used by onMeasure until onSizeChanged replaces it with
        // the real size.
        mWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210, getResources().getDisplayMetrics());
        mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getResources().getDisplayMetrics());
        mOuterPaint = new Paint();
        mOuterPaint.setAntiAlias(true);
        //默认的外环颜色
        mOuterPaint.setColor(0xFFFFCE24);
        mInnerPaint = new Paint();
        mInnerPaint.setAntiAlias(true);
        //默认的内环颜色
        mInnerPaint.setColor(0xFFFFFFFF);
        mStandPaint = new Paint();
        mStandMatrix = new Matrix();
        mShadowRadius = 20;

        mLampAnimation = new LampAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specWidthSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specHeightSize = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // When a dimension is AT_MOST or UNSPECIFIED it gets the default size; an EXACTLY
        // dimension takes the spec size.
        if ((specModeWidth == MeasureSpec.AT_MOST || specModeWidth == MeasureSpec.UNSPECIFIED)
                && (specModeHeight == MeasureSpec.AT_MOST || specModeHeight == MeasureSpec.UNSPECIFIED)) {
            setMeasuredDimension(mWidth, mHeight);
        } else if (specModeWidth == MeasureSpec.AT_MOST || specModeWidth == MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(mWidth, specHeightSize);
        } else if (specModeHeight == MeasureSpec.AT_MOST || specModeHeight == MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(specWidthSize, mHeight);
        } else {
            setMeasuredDimension(specWidthSize, specHeightSize);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //如果设置了宽高，则重新赋值这两个参数
        mWidth = w;
        // Only the width drives the geometry; the height is stored but never used in drawing.
        mHeight = h;
        //灯饰外环半径
        mLampOuterRadius = mWidth / 2 - mShadowRadius;
        int bitmapWidth = mLampStandBitmap.getWidth();
        int bitmapHeight = mLampStandBitmap.getHeight();
        //缩放bitmap
        float bitmapScale = (float) bitmapHeight / bitmapWidth;
        // The base is 2R·sin40° wide, the chord of the outer circle 40° either side of the bottom.
        // The inner radius is R·cos40°. For example, a width of 600 gives R = 280, a base about
        // 359 wide, an inner radius of 214 and a ring of 66.
        bitmapWidth = (int) (mLampOuterRadius * 2 * Math.sin(Math.toRadians(40)));
        bitmapHeight = (int) (bitmapWidth * bitmapScale);
        mLampStandBitmap = zoomBitmap(mLampStandBitmap, bitmapWidth, bitmapHeight);
        //灯饰内环半径
        mLampInnerRadius = (int) (mLampOuterRadius * Math.cos(Math.toRadians(40)));
        //外环宽度
        mLampRingWidth = mLampOuterRadius - mLampInnerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景外环
        drawLampBackground(canvas);
        //绘制前景内环
        drawLampForeground(canvas);
        //绘制灯座
        drawLampStand(canvas);
    }

    /**
     * 绘制灯座
     */
    private void drawLampStand(Canvas canvas) {
        canvas.save();
        // The base is centered horizontally.
        int transX = (mWidth - mLampStandBitmap.getWidth()) / 2;
        // inner·2 + ring + shadow equals center + R·cos40°, the height of that 40° chord. The
        // base's top edge therefore spans exactly where it meets the outer circle: 514 in the
        // 600-wide example.
        int transY = mLampInnerRadius * 2 + mLampRingWidth + mShadowRadius;
        canvas.translate(transX, transY);
        canvas.drawBitmap(mLampStandBitmap, mStandMatrix, mStandPaint);
        canvas.restore();
    }

    /**
     * 绘制灯饰背景部分
     */
    private void drawLampBackground(Canvas canvas) {
        canvas.save();
        mOuterPaint.setShadowLayer(mShadowRadius, 0, 0, 0xFFE7E7E7);
        // The center is (w/2, w/2) using the width for both axes, so the disc sits at the top and
        // the base hangs below it.
        canvas.translate(mWidth / 2, mWidth / 2);
        canvas.drawCircle(0, 0, mLampOuterRadius, mOuterPaint);
        canvas.restore();
    }

    /**
     * 绘制灯饰内部前景部分
     */
    private void drawLampForeground(Canvas canvas) {
        canvas.save();
        mInnerPaint.setShadowLayer(mShadowRadius, 0, 0, 0xFFE7E7E7);
        canvas.translate(mWidth / 2, mWidth / 2);
        RectF rectF = new RectF(-mLampInnerRadius, -mLampInnerRadius, mLampInnerRadius, mLampInnerRadius);
        // Start angle is asin(1−2p), and the arc without its center fills the chord above the
        // height r(1−2p). p=0 gives 90° with a −360° sweep (full disc), p=0.5 gives the top half,
        // and p=1 gives a 0° sweep (nothing drawn).
        float rangeAngle = (float) Math.toDegrees(Math.asin(1 - mProgress * 2));
        canvas.drawArc(rectF, rangeAngle, -(rangeAngle * 2 + 180), false, mInnerPaint);
        canvas.restore();
    }

    /**
     * 动态设置灯光亮度
     */
    public void setProgress(float progress, boolean isAnim) {
        // Values outside 0..1 are clamped before either path.
        if (progress > 1.0f) {
            progress = 1.0f;
        } else if (progress < 0f) {
            progress = 0f;
        }
        if (isAnim) {
            // The animation starts from the current mProgress, so a call made mid-animation
            // continues from wherever the lamp currently is.
            mLampAnimation.setTargetProgress(progress);
            startAnimation(mLampAnimation);
        } else {
            this.mProgress = progress;
            invalidate();
        }

    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    /**
     * 动态设置灯饰外发光颜色
     */
    public void setLampColor(@ColorInt int lampColor) {
        // Changes only the outer disc color; the inner white and the shadow color stay fixed.
        mOuterPaint.setColor(lampColor);
        invalidate();
    }

    /**
     * bitmap缩放
     *
     * @param bitmap     原图
     * @param bitmapWidth  缩放的宽度
     * @param bitmapHeight 缩放的高度
     * @return 缩放后的bitmap
     */
    private Bitmap zoomBitmap(Bitmap bitmap, int bitmapWidth, int bitmapHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) bitmapWidth / width);
        float scaleHeight = ((float) bitmapHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
        // Filtering is turned on, so scaling is smoothed rather than pixelated.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    private class LampAnimation extends Animation {

        private float targetProgress;

        private float differ;

        private void setTargetProgress(float targetProgress) {
            this.targetProgress = targetProgress;
            // Distance from the current level to the target; it may be negative when dimming.
            differ = targetProgress - mProgress;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (interpolatedTime < 1.0f) {
                // Interpolates between the start and the target. For example, going from 0.2 to
                // 0.8 with an interpolated time of 0.5 gives 0.5. The Transformation is left
                // unchanged, so the animation only drives mProgress and does not move the view.
                mProgress = targetProgress - differ * (1 - interpolatedTime);
                //重绘,更新前景
                postInvalidate();
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // Runs each time the framework initializes the animation: one second long, a bounce
            // curve, and the end state kept.
            setDuration(1000);
            setFillAfter(true);
            setInterpolator(new BounceInterpolator());
        }
    }
}
