/*
 * Draws a colour-palette image scaled to fill the view and lets the user pick a colour by touching
 * or dragging on it. Touch events clamp the finger position to the bitmap and store it in
 * mCurrentX and mCurrentY, then invalidate. Each onDraw paints the bitmap, optionally a white ring
 * at that point, and then reads the pixel under the point and passes it to the listener. The
 * bitmap is rescaled in onSizeChanged so that view coordinates and bitmap pixels line up. Listener
 * calls follow the order onStartPicker, then onPicker, then onStopPicker, with onPicker also
 * firing on redraws that no touch caused.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.aldevia.base.R;

public class ColorPickerRectView extends View {

    //中心以及半径
    private float mCurrentX = 0;
    private float mCurrentY = 0;
    /**
     * Radius in pixels of the ring drawn around the picked point. Because mCurrentX and mCurrentY
     * start at 0, the first draw reports the top-left pixel.
     */
    private int mRingRadius = 20;

    private Paint mPickerPaint;
    private Paint mRingPaint;

    private Matrix mPickerMatrix;
    /**
     * Replaced by a scaled copy on each size change; touch clamping and pixel lookup both use this
     * bitmap's dimensions, so they stay in view coordinates.
     */
    private Bitmap mPickerBitmap;

    private int mWidth;
    private int mHeight;

    //圆环
    private boolean showRing = true;

    //事件回调接口
    private OnColorPickerListener onColorPickerListener;
    /**
     * True only between ACTION_DOWN and ACTION_UP or ACTION_CANCEL. This lets onPicker tell drag updates apart from
     * redraws that happen for other reasons.
     */
    private boolean fromUser = false;

    public ColorPickerRectView(Context context) {
        this(context, null);
    }

    public ColorPickerRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mPickerBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_color_n);

        // Fallback size used by onMeasure when the parent does not fix a dimension: 335 x 100 dp
        // converted to pixels, e.g. 670 x 200 px at density 2.0.
        mWidth = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 335, getResources().getDisplayMetrics());
        mHeight = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());

        mPickerPaint = new Paint();
        // Left as the identity matrix: the bitmap itself is already scaled to the view, so it is
        // drawn at (0,0) unchanged.
        mPickerMatrix = new Matrix();

        mRingPaint = new Paint();
        mRingPaint.setColor(Color.WHITE);
        mRingPaint.setAntiAlias(true);
        mRingPaint.setStrokeWidth(6);
        mRingPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        // wrap_content or unconstrained on both axes: use the fixed fallback size for both.
        if (specModeWidth == MeasureSpec.AT_MOST || specModeWidth == MeasureSpec.UNSPECIFIED) {
            if (specModeHeight == MeasureSpec.AT_MOST || specModeHeight == MeasureSpec.UNSPECIFIED) {
                //宽 高度
                setMeasuredDimension(mWidth, mHeight);
                return;
            }
        }
        if (specModeWidth == MeasureSpec.AT_MOST || specModeWidth == MeasureSpec.UNSPECIFIED) {
            //宽 直接宽度
            setMeasuredDimension(mWidth, specSizeHeight);
            return;
        }
        if (specModeHeight == MeasureSpec.AT_MOST || specModeHeight == MeasureSpec.UNSPECIFIED) {
            //直接高度
            setMeasuredDimension(specSizeWidth, mHeight);
            return;
        }
        //默认设置
        setMeasuredDimension(specSizeWidth, specSizeHeight);
    }

    /**
     * 按视图尺寸缩放色盘图片
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The scaled bitmap is what onDraw paints and what updateCurrentColor samples, so the
        // colour under the finger matches what is shown.
        mPickerBitmap = zoomBitmap(mPickerBitmap, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ring drawn after the palette so it sits on top. The colour report runs on every redraw,
        // so setRingShow or any other invalidate also calls onPicker.
        drawColorPicker(canvas);
        if (showRing) {
            drawRing(canvas);
        }
        //更新当前的颜色
        updateCurrentColor();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onColorPickerListener != null) {
                    onColorPickerListener.onStartPicker();
                }
                fromUser = true;
            // ACTION_DOWN falls through into this case on purpose, so the first touch point is
            // applied at once without waiting for a move.
            case MotionEvent.ACTION_MOVE:
                int mBitmapWidth = mPickerBitmap.getWidth();
                int mBitmapHeight = mPickerBitmap.getHeight();
                // Clamps into [0, width-1]; e.g. with a 670 px wide bitmap, x = 700 becomes 669
                // and x = -5 becomes 0, so getPixel never goes out of range.
                mCurrentX = event.getX() < 0 ? 0 : (event.getX() >= mBitmapWidth ? mBitmapWidth - 1
                        : event.getX());
                mCurrentY = event.getY() < 0 ? 0 : (event.getY() >= mBitmapHeight ?
                        mBitmapHeight - 1 : event.getY());
                // Triggers onDraw, which redraws the ring and reports the new colour.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fromUser = false;
                if (onColorPickerListener != null) {
                    onColorPickerListener.onStopPicker();
                }
                break;
        }
        // Consumes every event so that the move, up and cancel events of the gesture keep
        // arriving.
        return true;
    }

    /**
     * 绘制色盘
     */
    private void drawColorPicker(Canvas canvas) {
        canvas.drawBitmap(mPickerBitmap, mPickerMatrix, mPickerPaint);
    }

    /**
     * 绘制色环
     */
    private void drawRing(Canvas canvas) {
        canvas.drawArc(new RectF(mCurrentX - mRingRadius, mCurrentY - mRingRadius,
                        mCurrentX + mRingRadius, mCurrentY + mRingRadius), 0,
                360, false, mRingPaint);
    }

    /**
     * 图片缩放处理
     */
    private Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        // Guards against a zero or negative size, which would give a zero scale factor.
        if (w <= 0 || h <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Per-axis factors, e.g. a 400 x 120 source into 670 x 200 gives 1.675 and about 1.667;
        // the aspect ratio is not preserved.
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidht, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    private void updateCurrentColor() {
        if (onColorPickerListener != null) {
            //取当前位置的像素颜色
            int x = Math.min((int) mCurrentX, mPickerBitmap.getWidth() - 1);
            int y = Math.min((int) mCurrentY, mPickerBitmap.getHeight() - 1);
            int tempPixel = mPickerBitmap.getPixel(x, y);
            onColorPickerListener.onPicker(tempPixel, fromUser);
        }
    }

    /**
     * 设置圆环是否显示
     */
    public void setRingShow(boolean show) {
        // The redraw also reports the current colour again, with fromUser as it currently stands.
        this.showRing = show;
        invalidate();
    }

    /**
     * 空实现
     */
    public void setCurrentColor(int color) {
    }

    public void setOnColorPickerListener(OnColorPickerListener onColorPickerListener) {
        this.onColorPickerListener = onColorPickerListener;
    }

    /**
     * Receives onStartPicker on touch down, onPicker after each draw, and onStopPicker on up or
     * cancel.
     */
    public interface OnColorPickerListener {
        void onStartPicker();

        void onPicker(int color, boolean fromUser);

        void onStopPicker();
    }

}
