// Stand-in for the Aliyun push OPPO channel (not served): no vendor push service here, so nothing is registered.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static boolean register(Context context, String appKey, String appSecret) {
        return false;
    }
}
