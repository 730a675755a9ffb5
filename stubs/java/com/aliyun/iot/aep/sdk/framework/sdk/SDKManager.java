// Stand-in for the Aliyun IoT app framework (not served): starts the Aliyun SDKs, which are stand-ins needing no start.
package com.aliyun.iot.aep.sdk.framework.sdk;

import android.app.Application;

public final class SDKManager {
    private SDKManager() {
    }

    public static void init(Application application) {
    }
}
