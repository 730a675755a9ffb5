// Stand-in for the Aliyun push Huawei channel (not served): no vendor push service here, so nothing is registered.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static boolean register(Application application) {
        return false;
    }
}
