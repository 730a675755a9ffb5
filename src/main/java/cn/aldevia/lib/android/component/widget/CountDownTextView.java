/*
 * A countdown text button. It first shows a start text; start() then drives a main-looper Handler
 * that re-posts one message per interval. Each tick rewrites the text with the remaining seconds
 * and keeps the view unclickable. When the time reaches zero, the end text appears and clicking is
 * restored. Texts, colors and duration come from XML attributes with built-in defaults and can be
 * changed by setters. An optional listener hears begin, each tick and end.
 */
package cn.aldevia.lib.android.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.aldevia.lib.android.component.R;

/**
 * 倒计时控件，计时中不可点击。
 */
public class CountDownTextView extends AppCompatTextView {

    private final String DEFAULT_BEFORE_COUNT_TEXT = "获取验证码";
    private final String DEFAULT_COUNTING_TEXT = "秒后重发";
    private final String DEFAULT_AFTER_COUNT_TEXT = "重新发送";
    /**
     * If the counting text contains this character, the text is used as a format pattern for the
     * remaining seconds; otherwise the seconds are put in front of it.
     */
    private static final String SYMBOLE = "%";
    private final int MSG_WHAT_START = 10086;
    private int DEFAULT_COUNT_DOWN_SECONDS = 60;

    private long mIntervalMillis = 1000;
    private String mBeforeCountText;
    private String mCountingText;
    private String mAfterCountText;

    private int mUsableColor;
    private int mUnusableColor;

    /**
     * Full duration in ms. A tick whose remaining time equals this value counts as the beginning
     * of a countdown.
     */
    private long mCountDownMillis;
    /**
     * Remaining time in ms. start and startFromTime reset it, and each tick lowers it by
     * mIntervalMillis.
     */
    private long mLastMillis;

    private CountDownChangeListener countDownChangeListener;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void initStyle(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CountDownTextView);
        mBeforeCountText = attributes.getString(R.styleable.CountDownTextView_countdowntextview_before_count_text);
        mCountingText = attributes.getString(R.styleable.CountDownTextView_countdowntextview_counting_text);
        mAfterCountText = attributes.getString(R.styleable.CountDownTextView_countdowntextview_after_count_text);

        int usableColorId = attributes.getResourceId(R.styleable.CountDownTextView_countdowntextview_usable_color, 0);
        int unusableColorId = attributes.getResourceId(R.styleable.CountDownTextView_countdowntextview_unusable_color, 0);
        // A resource reference is resolved through getColor. A literal color value has no resource
        // id, so it is read directly, falling back to black (usable) or dark grey (unusable) when
        // the attribute is absent.
        if (usableColorId == 0) {
            mUsableColor = attributes.getColor(R.styleable.CountDownTextView_countdowntextview_usable_color, getResources().getColor(android.R.color.black));
        } else {
            mUsableColor = getResources().getColor(usableColorId);
        }
        if (unusableColorId == 0) {
            mUnusableColor = attributes.getColor(R.styleable.CountDownTextView_countdowntextview_unusable_color, getResources().getColor(android.R.color.darker_gray));
        } else {
            mUnusableColor = getResources().getColor(unusableColorId);
        }

        int countDownSeconds = attributes.getInt(R.styleable.CountDownTextView_countdowntextview_count_down_duration_seconds, DEFAULT_COUNT_DOWN_SECONDS);

        if (TextUtils.isEmpty(mBeforeCountText)) {
            mBeforeCountText = DEFAULT_BEFORE_COUNT_TEXT;
        }
        if (TextUtils.isEmpty(mCountingText)) {
            mCountingText = DEFAULT_COUNTING_TEXT;
        }
        if (TextUtils.isEmpty(mAfterCountText)) {
            mAfterCountText = DEFAULT_AFTER_COUNT_TEXT;
        }

        mCountDownMillis = countDownSeconds * 1000;

        attributes.recycle();

        setText(mBeforeCountText);
        setTextColor(mUsableColor);
    }

    /**
     * 控制倒计时是否可用点击控件
     */
    private void setUsable(boolean b) {
        // The clickable flag serves as the not-counting state. The usable branch changes color and
        // text only when leaving a countdown, so repeated calls do nothing.
        if (b) {
            if (!isClickable()) {
                setClickable(true);
                setTextColor(mUsableColor);
                setText(mAfterCountText);
            }
        } else {
            if (isClickable()) {
                setClickable(false);
                setTextColor(mUnusableColor);
            }
            // This runs on every tick, unlike the color change above, so the shown seconds refresh
            // each interval. With 59000 ms left and no % in the text, 59 is prepended; with a %
            // pattern, String.format receives 59 as a long.
            if (mCountingText.contains(SYMBOLE)) {
                setText(String.format(mCountingText, mLastMillis / 1000));
            } else {
                setText(mLastMillis / 1000 + mCountingText);
            }
        }
    }

    /**
     * 设置文本颜色
     */
    public void setCountDownTextColor(@ColorRes int usableColorId, @ColorRes int unusableColorId) {
        mUsableColor = getResources().getColor(usableColorId);
        mUnusableColor = getResources().getColor(unusableColorId);
    }

    /**
     * 设置倒计时时间
     *
     * @param countDownSeconds 秒
     */
    public void setCountDownDuration(int countDownSeconds) {
        mCountDownMillis = countDownSeconds * 1000;
    }

    /**
     * 设置初始文本
     */
    public void setBeforeCountText(String beforeCountText) {
        // Shown at once, unlike the counting and end texts, which are only read on the next tick
        // or at the end.
        this.mBeforeCountText = beforeCountText;
        setText(mBeforeCountText);
    }

    /**
     * 设置计时中的文本
     */
    public void setCountingText(String countingText) {
        this.mCountingText = countingText;
    }

    /**
     * 设置结束后的文本
     */
    public void setAfterCountText(String afterCountText) {
        this.mAfterCountText = afterCountText;
    }

    /**
     * 开始倒数计时
     */
    public void start() {
        // Resetting to the full duration is what makes the first tick fire onCountDownBegin.
        mLastMillis = mCountDownMillis;
        mHandler.sendEmptyMessage(MSG_WHAT_START);
    }

    /**
     * 从指定时间开始倒数计时
     *
     * @param countDownSeconds 秒
     */
    public void startFromTime(int countDownSeconds) {
        // Rejects only values above the configured duration. Starting below it skips
        // onCountDownBegin, because the first tick's remaining time differs from the full
        // duration.
        long cdMillis = countDownSeconds * 1000;
        if (cdMillis > mCountDownMillis) {
            throw new IllegalArgumentException("开始的值不能大于最大的值");
        }
        mLastMillis = cdMillis;
        mHandler.sendEmptyMessage(MSG_WHAT_START);
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener onClickListener) {
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending ticks are cleared before the caller's listener runs. A listener that
                // calls start() then begins from an empty queue instead of adding to an existing
                // chain.
                mHandler.removeMessages(MSG_WHAT_START);

                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the tick chain once the view leaves the window, so the Handler posts no more
        // updates for it.
        mHandler.removeMessages(MSG_WHAT_START);
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_WHAT_START:
                    // Trace for 3 seconds: ticks show 3, 2 and 1 one interval apart, passing each
                    // value to onCountDownProgress. The tick after 1 finds 0 ms and switches to
                    // the end state, three intervals after start.
                    if (mLastMillis > 0) {
                        setUsable(false);
                        if (mLastMillis == mCountDownMillis) {
                            if (countDownChangeListener != null) {
                                countDownChangeListener.onCountDownBegin();
                            }
                        }
                        if (countDownChangeListener != null) {
                            countDownChangeListener.onCountDownProgress((int) (mLastMillis / 1000));
                        }

                        // Lowering the time after reporting means the text and listener show the
                        // seconds left before this interval passes.
                        mLastMillis -= mIntervalMillis;

                        mHandler.sendEmptyMessageDelayed(MSG_WHAT_START, mIntervalMillis);
                    } else {
                        setUsable(true);
                        if (countDownChangeListener != null) {
                            countDownChangeListener.onCountDownEnd();
                        }
                    }
                    break;
            }
        }
    };

    public void setCountDownChangeListener(CountDownChangeListener countDownChangeListener) {
        this.countDownChangeListener = countDownChangeListener;
    }

    /**
     * Callbacks run on the main thread, because the ticking Handler uses the main looper.
     */
    public interface CountDownChangeListener {

        /**
         * 倒计时开始
         */
        void onCountDownBegin();

        /**
         * 倒计时进行中
         *
         * @param leaveTime 剩余时间（秒数）
         */
        void onCountDownProgress(int leaveTime);

        /**
         * 倒计时结束
         */
        void onCountDownEnd();
    }
}
