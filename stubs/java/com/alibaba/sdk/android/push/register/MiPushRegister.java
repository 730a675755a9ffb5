// Stand-in for the Aliyun push Xiaomi channel (not served): no vendor push service here, so nothing is registered.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class MiPushRegister {
    private MiPushRegister() {
    }

    public static boolean register(Context context, String appId, String appKey) {
        return false;
    }
}
