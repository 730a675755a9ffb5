/*
 * Draws a disc made of an outer circle, a shadowed inner circle and a ring of small bubbles that
 * drift from the outer edge toward the centre, fading in as they go. onSizeChanged fixes the
 * centre and radius and then builds the bubbles. Each bubble owns an endless ObjectAnimator whose
 * setters move it and request redraws. onDraw paints the outer circle, then the bubbles (only
 * while the view is enabled), then the inner circle, so the inner circle covers bubbles that drift
 * inside it. Enabling, disabling, attaching and detaching start or cancel those animators.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.smarthome_v2_android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 冒泡动画
 */
public class BubbleAnimationView extends View {
    private final List<Bubble> bubbleList = new ArrayList<>();
    private final Random random = new Random();

    private Paint bubblePaint;
    private int bubbleColor;
    private Paint bgPaint;
    private float bubbleMaxRadius;
    private int innerCircleColor;
    private ColorStateList innerCircleShadowColor;
    private ColorStateList outerCircleColor;

    /**
     * Set in onSizeChanged before createBubble runs; Bubble reads centerX and centerY when built,
     * so its animation target is the centre at that size.
     */
    private int centerX;
    private int centerY;
    private int radius;

    private int animMaxDuration;
    private int bubbleCount;

    public BubbleAnimationView(Context context) {
        this(context, null);
    }

    public BubbleAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 阴影需要软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        bubbleColor = 0xffdbe5f8;

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);

        bubbleMaxRadius = DisplayUtils.dip2px(5);
        animMaxDuration = 1000;
        bubbleCount = 30;

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BubbleAnimationView, 0, 0);
            bubbleColor = array.getColor(R.styleable.BubbleAnimationView_bubble_color, 0xffdbe5f8);
            innerCircleColor = array.getColor(R.styleable.BubbleAnimationView_bubble_inner_circle_color, 0xffffffff);
            innerCircleShadowColor = array.getColorStateList(R.styleable.BubbleAnimationView_bubble_inner_circle_shadow_color);
            outerCircleColor = array.getColorStateList(R.styleable.BubbleAnimationView_bubble_outer_circle_color);
            bubbleMaxRadius = array.getDimension(R.styleable.BubbleAnimationView_bubble_max_radius, bubbleMaxRadius);
            animMaxDuration = array.getInteger(R.styleable.BubbleAnimationView_bubble_max_anim_duration, animMaxDuration);
            bubbleCount = array.getInteger(R.styleable.BubbleAnimationView_bubble_count, bubbleCount);
        }
        bubblePaint.setColor(bubbleColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w/2;
        centerY = h/2;
        // The disc fits the smaller side: a 400×300 view gives centre (200, 150) and radius 150.
        radius = Math.min(w, h)/2;
        createBubble();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOuterCircle(canvas);
        if (isEnabled()) {
            for (Bubble bubble : bubbleList) {
                // The one paint is recoloured for each bubble with that bubble's animated alpha
                // before its circle is drawn.
                bubblePaint.setColor(StyleHelper.getInstance().setColorAlpha(bubbleColor, bubble.alpha));
                canvas.drawCircle(bubble.x, bubble.y, bubble.radius, bubblePaint);
            }
        }
        // Drawn last so it hides the bubbles that have moved inside its radius.
        drawInnerCircle(canvas);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Cancelling stops the setters, and with them the redraws, while disabled; enabling
        // restarts every animator with a new random duration and delay.
        for (Bubble bubble : bubbleList) {
            if (enabled) {
                startBubbleAnim(bubble);
            } else {
                bubble.animator.cancel();
            }
        }
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isEnabled()) {
            for (Bubble bubble : bubbleList) {
                // Resumes animators cancelled on an earlier detach; the isStarted check skips
                // those already started by createBubble or setEnabled.
                if (!bubble.animator.isStarted()) {
                    startBubbleAnim(bubble);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (Bubble bubble : bubbleList) {
            bubble.animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 创建气泡
     */
    private void createBubble() {
        for (Bubble old : bubbleList) {
            old.animator.cancel();
        }
        bubbleList.clear();

        for (int i = 0; i < bubbleCount; i++) {
            // Each bubble starts on the outer circle at a random whole-degree angle, with a radius
            // from 0 to one less than bubbleMaxRadius.
            int angle = random.nextInt(360);
            int bubbleRadius = random.nextInt((int)bubbleMaxRadius);
            // Bubbles left of centre (between 90° and 270°) shift right by their own radius, the
            // others left; with centre (200, 150), radius 150, angle 0 and bubble radius 4, x =
            // 200 + 150 − 4 = 346.
            int x = (int)(centerX + radius * Math.cos(Math.toRadians(angle))) + ((angle > 90 && angle < 270) ? bubbleRadius: -bubbleRadius);
            // Sine is subtracted because screen y grows downward; the bubble shifts up by its
            // radius below 90° or above 270° and down otherwise, so the same example gives y = 150
            // − 0 − 4 = 146.
            int y = (int)(centerY - radius * Math.sin(Math.toRadians(angle))) + ((angle < 90 || angle > 270) ? -bubbleRadius: bubbleRadius);
            Bubble bubble = new Bubble(x, y, bubbleRadius);
            if (isEnabled()) {
                startBubbleAnim(bubble);
            }
            bubbleList.add(bubble);
        }
    }

    /**
     * 启动动画
     */
    private void startBubbleAnim(Bubble bubble) {
        // Duration ranges from half to one and a half times animMaxDuration, e.g. 500 to 1500 ms
        // with the default 1000, and the start delay is 0, 1000 or 2000 ms, so bubbles move at
        // staggered speeds.
        long duration = (long) ((random.nextFloat() + 0.5f) *animMaxDuration);
        bubble.animator.setDuration(duration);
        bubble.animator.setStartDelay(random.nextInt(3)*1000);
        bubble.animator.start();
    }

    /**
     * 绘制内圆
     */
    private void drawInnerCircle(Canvas canvas) {
        int shadowColor = innerCircleShadowColor != null
                ? innerCircleShadowColor.getColorForState(getDrawableState(), 0xd9c2d7f6) : 0xd9c2d7f6;
        bgPaint.setColor(innerCircleColor);
        // The inner circle's radius is 40 dp less than the outer one, and it gets a 12 dp blurred
        // shadow centred beneath it.
        int r = radius - DisplayUtils.dip2px(40);
        bgPaint.setShadowLayer(DisplayUtils.dip2px(12), 0, 0, shadowColor);
        canvas.drawCircle(centerX, centerY, r, bgPaint);
    }

    /**
     * 绘制外圆
     */
    private void drawOuterCircle(Canvas canvas) {
        int outerColor = outerCircleColor != null
                ? outerCircleColor.getColorForState(getDrawableState(), 0x99edf3fd) : 0x99edf3fd;
        bgPaint.setColor(outerColor);
        // bgPaint is shared with drawInnerCircle, which leaves a shadow layer set; clearing it
        // here keeps the outer circle unshadowed on every later frame.
        bgPaint.setShadowLayer(0, 0, 0, 0);
        canvas.drawCircle(centerX, centerY, radius, bgPaint);
    }

    /**
     * 气泡对象
     */
    private class Bubble {
        private ObjectAnimator animator;
        private int x;
        private int y;
        private int radius;
        private float alpha;

        public Bubble(int startX, int startY, int radius) {
            this.x = startX;
            this.y = startY;
            this.radius = radius;
            // The bubble moves in a straight line from its start point to the view centre while
            // its alpha rises from 0.5 to 1, through the setX, setY and setAlpha setters named by
            // these properties.
            animator = ObjectAnimator.ofPropertyValuesHolder(
                    this,
                    PropertyValuesHolder.ofInt("x", startX, centerX),
                    PropertyValuesHolder.ofInt("y", startY, centerY),
                    PropertyValuesHolder.ofFloat("alpha", 0.5f, 1.0f)
            );
            // Endless RESTART repeats jump the bubble back to its start point after each pass;
            // startBubbleAnim replaces this 10 s duration before each start.
            animator.setDuration(10000L);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }

        public void setX(int x) {
            this.x = x;
            // Only setX posts a redraw: the three properties change together on each frame, so one
            // request covers them.
            BubbleAnimationView.this.postInvalidate();
        }

        public void setY(int y) {
            this.y = y;
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }
    }
}
