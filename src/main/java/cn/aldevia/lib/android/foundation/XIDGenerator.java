/*
 * Hands out consecutive int ids from a start value, counting up by default or down after
 * setIncrement(false).
 */
package cn.aldevia.lib.android.foundation;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 序列号生成器
 *
 */
public class XIDGenerator {
    private AtomicInteger id;
    private boolean increment = true;

    public XIDGenerator(int start) {
        this.id = new AtomicInteger(start);
    }

    public void setIncrement(boolean increment) {
        this.increment = increment;
    }

    /**
     * The value is returned before it is stepped, so the first call gives start itself.
     */
    public int next() {
        if (increment) {
            return id.getAndIncrement();
        } else {
            return id.getAndDecrement();
        }
    }
}
