// Stand-in for the Aliyun push SDK (not served): the cloud channel that reports arrivals; there is none here.
package com.alibaba.sdk.android.push.c;

import android.content.Context;

public class a {
    /** Returns null: no cloud channel exists, so callers skip arrival reports. */
    public static a a(Context context) {
        return null;
    }

    public void a(String deviceId, String messageId, int pushType) {
    }
}
