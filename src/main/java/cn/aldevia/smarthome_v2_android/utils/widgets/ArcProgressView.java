/*
 * A custom View that draws a 270-degree gauge: a grey background arc, a gradient progress arc
 * sized by progress between min and max, 15 ticks, left/right/top labels, a white wedge over the
 * open bottom, and a shadowed white disc in the centre. Attributes are read once in init through
 * the constructor chain. onSizeChanged resets the diameter to the smaller side and rebuilds the
 * gradient, because the shader's centre depends on the diameter. The setters keep min <= progress
 * <= max and trigger a redraw. onDraw paints in a fixed order so that later layers cover earlier
 * ones.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.aldevia.smarthome_v2_android.R;

/**
 * 空调右侧进度条
 *
 */
public class ArcProgressView extends View {
    /**
     * 圆环画笔
     */
    private Paint mPaint;
    /**
     * 背景灰色圆环画笔
     */
    private Paint bgPaint;
    /**
     * 底盘及遮罩画笔
     */
    private Paint chassisPaint;
    /**
     * 刻度线画笔
     */
    private Paint outerScalePaint;
    /**
     * 外围文字画笔
     */
    private Paint outerScaleTextPaint;
    /**
     * 刻度文字画笔
     */
    private Paint textPaint;
    /**
     * 图层颜色
     */
    private int startColor, endColor, centerColor,outerScaleColor;
    /**
     * 总进度最小值
     */
    private float min;
    /**
     * 总进度最大值
     */
    private float max;
    /**
     * 当前进度值
     */
    private float progress;
    /**
     * View直径
     */
    private int diameter;
    /**
     * View半径
     */
    private int radius;
    /**
     * 进度环条的宽度
     */
    private int strokeWidth;
    /**
     * 刻度环的宽带
     */
    private int outerScaleWidth;
    /**
     * 外围文字的宽带
     */
    private int outerScaleTextWidth;
    /**
     * Height of leftText at the label text size, measured once in init and used to centre the side
     * labels vertically on the radius.
     */
    private int outerScaleTextHeight;
    /**
     * 16dp gap between the tick band and the progress ring.
     */
    private int padding;
    /**
     * init measures leftText and onDraw draws all three labels, so each needs a value from the XML
     * attributes.
     */
    private String leftText;
    private String rightText;
    private String topText;

    /**
     * Both shorter constructors chain to the three-argument one, so init runs exactly once.
     */
    public ArcProgressView(Context context) {
        this(context, null);
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Software rendering lets the shadow layer set on chassisPaint show on the circle drawn in
        // drawChassis.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bgPaint = new Paint();
        mPaint = new Paint();
        textPaint = new Paint();

        // 获取自定义属性和默认值
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcProgressView);
        int defaultColor = 0xFFF1F4F7;
        int bgColor= mTypedArray.getColor(R.styleable.ArcProgressView_arc_backgroundColor, defaultColor);
        startColor = mTypedArray.getColor(R.styleable.ArcProgressView_arc_progressStartColor,0xFFF3C7A1);
        centerColor= mTypedArray.getColor(R.styleable.ArcProgressView_arc_progressCenterColor,Color.TRANSPARENT);
        endColor = mTypedArray.getColor(R.styleable.ArcProgressView_arc_progressEndColor,0xFFEC544F);
        outerScaleColor =  mTypedArray.getColor(R.styleable.ArcProgressView_arc_outerScaleColor,0xFFDDDDDD);
        // Min is set first, while max and progress are still 0; for example min 16 raises both to
        // 16, and a later max of 30 is then accepted. An XML max below min makes setMax throw.
        float min = mTypedArray.getFloat(R.styleable.ArcProgressView_arc_min, 0);
        setMin(min);
        float max = mTypedArray.getFloat(R.styleable.ArcProgressView_arc_max, 100);
        setMax(max);//设置最大值 这也是总进度值
        float progress = mTypedArray.getFloat(R.styleable.ArcProgressView_arc_progress, 0);
        setProgress(progress);
        boolean enabled = mTypedArray.getBoolean(R.styleable.ArcProgressView_arc_enabled, true);
        setEnabled(enabled);
        // Dimensions are truncated to whole pixels; both widths default to the dp_8 resource.
        strokeWidth = (int) mTypedArray.getDimension(R.styleable.ArcProgressView_arc_progressWidth, getResources().getDimension(R.dimen.dp_8));
        outerScaleWidth = (int) mTypedArray.getDimension(R.styleable.ArcProgressView_arc_outerScaleWidth,getResources().getDimension(R.dimen.dp_8));
        leftText =  mTypedArray.getString(R.styleable.ArcProgressView_arc_left_text);
        topText =  mTypedArray.getString(R.styleable.ArcProgressView_arc_top_text);
        rightText =  mTypedArray.getString(R.styleable.ArcProgressView_arc_right_text);
        mTypedArray.recycle();

        // Initial size of 200dp, used until onSizeChanged replaces it with the real smaller side.
        diameter = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        radius = diameter / 2;
        // Outer 40dp band reserved for the labels; the ticks and ring sit inside it.
        outerScaleTextWidth =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        padding =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        bgPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        bgPaint.setColor(bgColor); // 设置颜色
        bgPaint.setStyle(Paint.Style.STROKE); // 设置空心
        bgPaint.setStrokeCap(Paint.Cap.ROUND); // 设置笔触为圆形
        bgPaint.setStrokeWidth(strokeWidth); // 设置线宽

        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.RED);
        // Called again here because the earlier call through setEnabled ran before strokeWidth and
        // diameter were set.
        updateGradientPaint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(strokeWidth);

        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFF808185);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));

        //刻度线
        outerScalePaint = new Paint();
        outerScalePaint.setColor(outerScaleColor);
        // Tick stroke width is in raw pixels, not dp.
        outerScalePaint.setStrokeWidth(4);
        outerScalePaint.setAntiAlias(true);

        //刻度文字
        outerScaleTextPaint = new Paint();
        outerScaleTextPaint.setColor(0x4D3C3C43);
        outerScaleTextPaint.setAntiAlias(true);
        outerScaleTextPaint.setTextAlign(Paint.Align.CENTER);
        outerScaleTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        Rect bounds = new Rect();
        outerScaleTextPaint.getTextBounds(leftText,0,leftText.length(),bounds);
        outerScaleTextHeight = bounds.height();

        //空调主体
        chassisPaint = new Paint();
        chassisPaint.setColor(Color.WHITE);
        outerScalePaint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The smaller side is used so the gauge fits a non-square view; all drawing is centred at
        // (radius, radius), measured from the top-left corner.
        diameter = w > h ? h : w;
        radius = diameter / 2;
        updateGradientPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layers paint in order: ring, labels, ticks, then the white bottom wedge, and finally the
        // centre disc on top.
        drawProgress(canvas);
        drawOuterText(canvas);
        drawOuterScale(canvas);
        drawMask(canvas);
        drawChassis(canvas);
    }

    /**
     * 设置圆环颜色
     *
     * @param startColor 起始位置的颜色。
     * @param centerColor 中间的颜色，可以传入Color.TRANSPARENT，表示不设置
     * @param endColor 结束位置的颜色。
     */
    public void setColors(int startColor, int centerColor, int endColor) {
        this.startColor = startColor;
        this.centerColor = centerColor;
        this.endColor = endColor;
        updateGradientPaint();
        invalidate(); // 颜色更新后重画
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateGradientPaint();
        invalidate();
    }

    /**
     * 设置最小进度值。
     *
     * @param min 最小进度值。
     */
    public void setMin(float min) {
        // Min must not be negative. Max and progress are raised to a larger new min, so min <=
        // progress <= max still holds.
        if (min < 0) {
            throw new IllegalArgumentException("Min progress can not be negative");
        }
        if (max < min) { // 如果最小值比目前的最大值还大则最大值一起重置
            max = min;
        }
        if (progress < min) {
            progress = min;
        }
        this.min = min;
        invalidate();
    }

    /**
     * 设置最大进度值。
     *
     * @param max 最大进度值。
     */
    public void setMax(float max) {
        // Rejects a max below the current min and pulls progress down to a smaller new max.
        if (max < min) {
            throw new IllegalArgumentException("Max progress mush lager than min progress.");
        }
        this.max = max;
        // 如果进度值比最大值还大则重置进度值
        if (progress > max) {
            progress = max;
        }
        invalidate();
    }

    /**
     * 设置进度值。
     *
     * @param progress 进度值。
     */
    public void setProgress(float progress) {
        // Clamps into [min, max]: with min 16 and max 30, 40 becomes 30 and 10 becomes 16.
        if (progress < min) {
            this.progress = min;
        } else {
            this.progress = Math.min(progress, max);
        }
        invalidate();
    }

    /**
     * SweepGradient positions are fractions of a full turn, clockwise from 3 o'clock. The ring
     * runs from 135° (3/8) round to 45° (1/8 of the next turn), so startColor at 3/8 sits at the
     * ring's start, centerColor at 6/8 (270°) sits at the top, and endColor sits at the ring's
     * end. A disabled view gets one flat colour.
     */
    private void updateGradientPaint() {
        int[] colors;
        float[] positions;
        if (isEnabled()) {
            if (centerColor != Color.TRANSPARENT) {
                colors = new int[4];
                colors[0] = colors[3] = endColor;//必须要首尾相接，不然渐变会有不连续的断裂
                colors[1] = startColor;
                colors[2] = centerColor;

                positions = new float[4];
                positions[0] = 1/8f;
                positions[1] = 3/8f;
                positions[2] = 6/8f;
                positions[3] = 1.0f;
            } else {
                colors = new int[3];
                colors[0] = colors[2] = endColor;//必须要首尾相接，不然渐变会有不连续的断裂
                colors[1] = startColor;
                positions = new float[3];
                positions[0] = 1/8f;
                positions[1] = 3/8f;
                positions[2] = 1.0f;

            }
        } else {
            colors = new int[2];
            colors[0] = 0xFFC0BEBE;
            colors[1] = 0xFFC0BEBE;
            positions = new float[2];
            positions[0] = 0f;
            positions[1] = 1.0f;
        }
        mPaint.setShader(new SweepGradient((diameter - strokeWidth) / 2, (diameter - strokeWidth) / 2, colors, positions));
    }

    /**
     * 绘制圆环
     * @param canvas Canvas
     */
    private void drawProgress(Canvas canvas) {
        // Insets the ring from each edge by the tick band, the label band and the padding; the
        // rect spans temp to diameter - temp. For example, diameter 600 with 24 + 120 + 48 gives
        // 192..408.
        float temp = (outerScaleWidth + outerScaleTextWidth + padding);
        RectF rectF = new RectF(temp, temp, diameter + temp - 2 * temp, diameter + temp - 2 * temp);
        //绘制背景圆弧
        canvas.drawArc(rectF, 135, 270, false, bgPaint);

        //绘制进度圆弧
        float sweep = (progress - min) * 270 / (max - min);
        canvas.drawArc(rectF, 135, sweep, false, mPaint);
    }

    /**
     * 绘制刻度线
     * @param canvas
     */
    private void drawOuterScale(Canvas canvas) {
        canvas.save();
        // Moves the origin to the centre and starts at 54°. Each of the 15 ticks then rotates a
        // further 18°, reaching 306° on the last, so the ticks span the arc and skip the bottom.
        canvas.translate(radius,radius);
        int degrees = 54;
        canvas.rotate(degrees);
        for(int i =0;i< 15;i++){//总共15个刻度线
            // Only the ticks at 90°, 180° and 270° match; they point at the left, top and right
            // labels and reach 10 pixels further out.
            int addWidth = degrees % 90 ==0 ? 10 :0;//背景大于3/4圆
            // Each tick is drawn along the rotated downward axis, from the inner edge of the tick
            // band out to the label band.
            canvas.drawLine(0,radius - outerScaleTextWidth+addWidth,0, radius - outerScaleWidth - outerScaleTextWidth,  outerScalePaint);
            canvas.rotate(18f);
            degrees += 18f;
        }
        canvas.restore();
    }

    /**
     * 绘制外围文字
     * @param canvas
     */
    private void drawOuterText(Canvas canvas) {
        canvas.save();
        //绘制左边文字
        canvas.drawText(leftText, (outerScaleTextWidth /2), radius + (outerScaleTextHeight /2), outerScaleTextPaint);

        //绘制右边文字
        canvas.drawText(rightText, diameter - (outerScaleTextWidth /2), radius + (outerScaleTextHeight /2), outerScaleTextPaint);

        //绘制上面文字
        canvas.drawText(topText, radius, outerScaleTextWidth-20, outerScaleTextPaint);
        canvas.restore();
    }

    private void drawChassis(Canvas canvas) {
        canvas.save();
        chassisPaint.setColor(Color.WHITE);
        // chassisPaint is shared with drawMask, so the colour and shadow are set again on every
        // draw.
        chassisPaint.setShadowLayer(5, 0, 5, 0xFFDDDDDD);
        // The disc's radius reaches the inner edge of the ring: the radius minus the label band,
        // tick band and padding, less half the stroke width.
        canvas.drawCircle(radius,radius,radius-outerScaleTextWidth - outerScaleWidth - padding - strokeWidth/2,chassisPaint);
        canvas.restore();
    }

    private void drawMask(Canvas canvas){
        canvas.save();
        chassisPaint.setColor(Color.WHITE);
        chassisPaint.setShadowLayer(0, 0, 0, Color.WHITE);
        // Half the padding makes the wedge's rim reach beyond the ring's centreline, so it covers
        // the ring's bottom ends between 45° and 135°.
        float temp = (outerScaleWidth + outerScaleTextWidth + padding/2);
        RectF rectF = new RectF(temp, temp, diameter + temp - 2 * temp, diameter + temp - 2 * temp);
        canvas.drawArc( rectF, 45, 90, true, chassisPaint);
        canvas.restore();
    }
}
