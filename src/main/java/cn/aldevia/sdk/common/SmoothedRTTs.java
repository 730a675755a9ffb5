package cn.aldevia.sdk.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Round-trip times of request ids, smoothed as TCP does (7/8 old value plus 1/8 new sample).
 */
public class SmoothedRTTs {

    private final Map<Integer, Long> mStartTimes = new HashMap<>();
    private int mSmoothedRtt = -1;

    /**
     * Starts the clock for id.
     */
    public synchronized void resetTimer(int id) {
        mStartTimes.put(id, System.currentTimeMillis());
    }

    /**
     * Stops the clock for id and takes the elapsed time as a sample; returns it in milliseconds,
     * or -1 when the clock for id was not started.
     */
    public synchronized int markCurrentTime(int id) {
        Long start = mStartTimes.remove(id);
        if (start == null) {
            return -1;
        }
        int sample = (int) (System.currentTimeMillis() - start);
        mSmoothedRtt = mSmoothedRtt < 0 ? sample : (mSmoothedRtt * 7 + sample) / 8;
        return sample;
    }

    /**
     * The smoothed round-trip time in milliseconds; 0 before the first sample.
     */
    public synchronized int getRTT() {
        return Math.max(mSmoothedRtt, 0);
    }
}
