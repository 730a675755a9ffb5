// Stand-in for the Aliyun IoT framework log (not served): keeps the log level.
package com.aliyun.iot.aep.sdk.log;

public final class ALog {
    private static byte level;

    private ALog() {
    }

    public static void setLevel(byte newLevel) {
        level = newLevel;
    }
}
