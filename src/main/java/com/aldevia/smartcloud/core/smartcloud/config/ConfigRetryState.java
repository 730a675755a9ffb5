/*
 * Retry stages numbered 0, 1 and 2; retry() moves to the stage whose number is one higher.
 */
package com.aldevia.smartcloud.core.smartcloud.config;

public enum ConfigRetryState {
    Normal(0),
    Retry(1),
    Again(2);

    int retry;

    ConfigRetryState(int retry) {
        this.retry = retry;
    }

    public int getRetry() {
        return retry;
    }

    public ConfigRetryState retry() {
        int nextRetry = getRetry() + 1;
        for (ConfigRetryState value : values()) {
            if (value.getRetry() == nextRetry) {
                return value;
            }
        }
        // Again has number 2 and no stage has 3, so Again.retry() returns Again and the stage
        // never goes past it.
        return Again;
    }
}
