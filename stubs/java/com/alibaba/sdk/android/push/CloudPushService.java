// Stand-in for the Aliyun push SDK (not served): a push service needs its cloud, so registration reports failure.
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {
    public static final int LOG_DEBUG = 2;
    public static final String NOT_AVAILABLE = "NOT_AVAILABLE";

    private int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * Always fails at once, unlike the SDK, which registers the device with its push cloud.
     */
    public void register(Context context, CommonCallback callback) {
        callback.onFailed(NOT_AVAILABLE, "push service not available");
    }

    /** Empty until a registration succeeds. */
    public String getDeviceId() {
        return "";
    }
}
