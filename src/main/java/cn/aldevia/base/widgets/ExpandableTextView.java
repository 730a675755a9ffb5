/*
 * A ConstraintLayout that shows its content text clipped to a set number of lines, with a toggle
 * that is an icon when the toggle text is empty and the text otherwise. It animates its own height
 * between collapsed and expanded. setText flags a change, and the next onMeasure measures the text
 * at unlimited lines to decide whether a toggle is needed, clamps it when collapsed and records
 * the heights the animation uses. A click on the container flips the state and animates the layout
 * height; when animation is off, or no collapsed height is known yet, it marks a change and
 * relayouts instead.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.aldevia.base.R;

/**
 * 描述: 可收起展开文本
 */
public class ExpandableTextView extends ConstraintLayout {

    /**
     * Line limit for the collapsed state, 2 unless the maxLine attribute says otherwise.
     */
    private int maxExpandableLines = 0;

    /**
     * Set by setText and by the non-animated toggle; onMeasure recomputes lines and heights only
     * when it is true.
     */
    private boolean isChanged = false;
    private boolean isCollapsed = true;
    private int mTextRealHeight = 0;//内容文本的实际高度
    private int mCollapsedHeight = 0;//折叠后的实际高度
    private int mLastHeight = 0;    //内容文本的高度与控件的高度差
    /**
     * Animation length in milliseconds, 500 by default.
     */
    private int mDuration = 0;

    private boolean isAnimation = false;
    private boolean isAnimEnable = true;
    private boolean isShowExpandIcon = false;
    private TextView mContentText;
    private TextView mExpandText;
    private ImageView mExpandIcon;
    private ImageView mUnreadPoint;

    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }


    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextViewAttr);
        maxExpandableLines = array.getInteger(R.styleable.ExpandableTextViewAttr_maxLine, 2);
        mDuration = array.getInteger(R.styleable.ExpandableTextViewAttr_duration, 500);
        array.recycle();
    }


    public void setOnExpandChangeListener(OnExpandStateChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentText = findViewById(R.id.id_content_text);
        mExpandText = findViewById(R.id.id_expand_text);
        mExpandIcon = findViewById(R.id.id_expand_icon);
        mUnreadPoint = findViewById(R.id.id_unread_point);
        // An empty toggle text selects the icon as the toggle; exactly one of the two is made
        // visible.
        isShowExpandIcon = TextUtils.isEmpty(mExpandText.getText());
        mExpandIcon.setVisibility(isShowExpandIcon ? View.VISIBLE : View.GONE);
        mExpandText.setVisibility(isShowExpandIcon ? View.GONE : View.VISIBLE);
        // Installs the toggle only if no click listener was set before inflation finished; a later
        // setOnClickListener replaces it.
        if (!hasOnClickListeners()) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isAnimation)
                        dealClick();
                }
            });
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getVisibility() == GONE || !isChanged) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Cleared first so the extra measure passes below and later layout requests do not repeat
        // this work.
        isChanged = false;
        //重置展开控制布局的状态
        if (isShowExpandIcon) {
            mExpandIcon.setVisibility(GONE);
        } else {
            mExpandText.setVisibility(GONE);
        }
        // Unlimited lines with the toggle hidden give the full line count and the layout the text
        // would have if it fits.
        mContentText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text that fits, e.g. 2 lines with maxLine 2, leaves the toggle hidden and skips
        // recording heights.
        if (mContentText.getLineCount() <= maxExpandableLines) {
            return;
        }

        // When collapsed, e.g. 5 lines with maxLine 2 are cut to 2, while expanded text keeps the
        // unlimited limit; the toggle is then shown and the layout measured again.
        if (isCollapsed)
            mContentText.setMaxLines(maxExpandableLines);
        if (isShowExpandIcon) {
            mExpandIcon.setVisibility(VISIBLE);
        } else {
            mExpandText.setVisibility(VISIBLE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isCollapsed) { //获取折叠时的高度
            // Posted so the heights are read after layout; mLastHeight is the non-text part of the
            // container, such as the toggle and padding, and mCollapsedHeight is the collapsed
            // total.
            mContentText.post(new Runnable() {
                @Override
                public void run() {
                    mTextRealHeight = getTextRealHeight(mContentText);
                    mLastHeight = getHeight() - mContentText.getHeight();
                    mCollapsedHeight = getMeasuredHeight();
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True while animating, so children get no touch events; the click listener also checks
        // the flag.
        return isAnimation; //动画期间拦截触摸事件
    }

    private int getTextRealHeight(TextView textView) {
        Layout layout = textView.getLayout();
        // getLineTop at the line count gives the bottom of the last line, i.e. the height of all
        // laid-out lines, and compound padding is added to it.
        int desired = layout.getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return desired + padding;
    }

    private void dealClick() {
        Animation animation;
        // The state flips before the labels and target height are chosen; the listener receives
        // true when collapsing and false when expanding.
        isCollapsed = !isCollapsed;
        if (isCollapsed) {
            mExpandText.setText("展开");
            mExpandIcon.setImageResource(R.drawable.icon_right_normal);
            if (mListener != null)
                mListener.onExpandStateChanged(true);
            animation = new ExpandCollapseAnimation(getHeight(), mCollapsedHeight);
        } else {
            mExpandText.setText("收起");
            mExpandIcon.setImageResource(R.drawable.icon_down_normal);
            if (mListener != null)
                mListener.onExpandStateChanged(false);
            // The expanded target is the full text height plus the fixed non-text part recorded in
            // onMeasure.
            animation = new ExpandCollapseAnimation(getHeight(), mTextRealHeight + mLastHeight);
        }

        // Collapsing before onMeasure ever recorded a collapsed height would animate to 0, so that
        // case, like disabled animation, falls back to a relayout that reapplies the line limit.
        if (isAnimEnable && !(isCollapsed && mCollapsedHeight == 0)) {
            // The height written into the layout params on the last frame stays after the
            // animation ends until setText(String, boolean) resets it to wrap content.
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimation = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    clearAnimation();
                    isAnimation = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            clearAnimation();
            startAnimation(animation);
            return;
        }
        isChanged = true;
        requestLayout();
    }

    /**
     * Only flags a recompute; line counting happens on the next measure pass. Call this after
     * inflation, since mContentText is found in onFinishInflate.
     */
    public void setText(String text) {
        isChanged = true;
        mContentText.setText(text);
    }


    public void setText(String text, boolean isCollapsed) {
        this.isCollapsed = isCollapsed;
        if (this.isCollapsed) {
            mExpandText.setText("展开");
            mExpandIcon.setImageResource(R.drawable.icon_right_normal);
        } else {
            mExpandText.setText("收起");
            mExpandIcon.setImageResource(R.drawable.icon_down_normal);
        }
        clearAnimation();
        setText(text);
        // Undoes the fixed height left by an earlier animation; getLayoutParams must be non-null,
        // so the view needs params from its parent.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    /**
     * Takes effect on the next recompute, which runs only after setText or a non-animated toggle.
     */
    public void setMaxLines(int maxLines) {
        this.maxExpandableLines = maxLines;
    }


    public void setAnimEnable(boolean animEnable) {
        isAnimEnable = animEnable;
    }

    public interface OnExpandStateChangeListener {

        void onExpandStateChanged(boolean isExpand);
    }

    private class ExpandCollapseAnimation extends Animation {
        int startValue = 0;
        int endValue = 0;

        public ExpandCollapseAnimation(int startHeight, int endHeight) {
            setDuration(mDuration);
            startValue = startHeight;
            endValue = endHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear interpolation: from 120 to 300 px at time 0.5 gives 210, and with mLastHeight
            // 40 the text may be at most 170 px tall.
            int height = (int) (startValue + (endValue - startValue) * interpolatedTime);
            mContentText.setMaxHeight(height - mLastHeight);
            ExpandableTextView.this.getLayoutParams().height = height;
            requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
