// Stand-in for the Aliyun push vivo channel (not served): no vendor push service here, so nothing is registered.
package com.alibaba.sdk.android.push.register;

import android.app.Application;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static boolean register(Application application) {
        return false;
    }
}
