/*
 * Click listener that forwards a click to noFastClick only when at least mInterval milliseconds,
 * 1000 by default, have passed since the last forwarded click.
 */
package cn.aldevia.smarthome_v2_android.utils;

import android.view.View;

/**
 *  防止重复点击
 */
public abstract class NoFastClickListener implements View.OnClickListener {

    private long mInterval = 1000;
    private long mLastClick;

    public NoFastClickListener() {
    }

    public NoFastClickListener(long interval) {
        mInterval = interval;
    }

    @Override
    public void onClick(View v) {
        long curClick = System.currentTimeMillis();
        // Skipped clicks don't move mLastClick: with 1000 ms, clicks at 0, 600 and 1000 ms forward
        // the first and third.
        if (curClick - mLastClick >= mInterval) {
            mLastClick = curClick;
            noFastClick(v);
        }
    }

    protected abstract void noFastClick(View view);

}
