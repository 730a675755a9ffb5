// Stand-in for the Aliyun link SDK tools (not served): keeps the log level.
package com.aliyun.alink.linksdk.tools;

public final class ALog {
    private static byte level;

    private ALog() {
    }

    public static void setLevel(byte newLevel) {
        level = newLevel;
    }
}
