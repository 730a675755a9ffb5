// Stand-in for the Umeng common SDK (analytics service): the served jar (com.umeng.umsdk:common) has no stack map
// frames and fails the JVM's verifier, and its set-up needs Android-only native libraries; here nothing is collected.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
