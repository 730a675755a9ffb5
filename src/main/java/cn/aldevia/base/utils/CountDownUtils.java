/*
 * Drives a CountDownTimer that rewrites the view's text each second. start, cancel and finishing
 * all end in reset, which re-enables the view and restores the saved text and colour.
 */
package cn.aldevia.base.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60-second countdown on a "get code" button: it shows the seconds left and is disabled until the
 * time is up, then shows the initial text again.
 */
public class CountDownUtils {

    private static final long TOTAL_MILLIS = 60_000;

    private final TextView mView;
    private CharSequence mInitText;
    private ColorStateList mInitTextColor;
    private CountDownTimer mTimer;

    public CountDownUtils(Context context, TextView view) {
        mView = view;
        mInitText = view.getText();
        mInitTextColor = view.getTextColors();
    }

    public CountDownUtils setInitText(String text) {
        mInitText = text;
        mView.setText(text);
        return this;
    }

    public CountDownUtils setInitTextColorState(ColorStateList colors) {
        mInitTextColor = colors;
        mView.setTextColor(colors);
        return this;
    }

    public void start() {
        // Any running timer is stopped first, so two timers never write to the view.
        cancel();
        mView.setEnabled(false);
        mTimer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, and the first tick comes straight after start: 59
                // 990 ms left shows "60s", and 999 ms shows "1s".
                mView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    /**
     * Stops the countdown and gives the button back its initial text.
     */
    public void cancel() {
        // With no running timer this does nothing, and the view is left as it is.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            reset();
        }
    }

    private void reset() {
        mTimer = null;
        mView.setEnabled(true);
        mView.setText(mInitText);
        // Colours are restored only when some were saved.
        if (mInitTextColor != null) {
            mView.setTextColor(mInitTextColor);
        }
    }
}
