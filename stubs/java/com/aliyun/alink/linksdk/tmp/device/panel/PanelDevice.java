// Stand-in for the Aliyun link SDK thing model (not served): a device panel; no device or cloud is reachable, so each call completes with failure.
package com.aliyun.alink.linksdk.tmp.device.panel;

import android.content.Context;

import com.aliyun.alink.linksdk.tmp.device.panel.data.PanelMethodExtraData;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;

public class PanelDevice {
    private final String iotId;

    public PanelDevice(String iotId) {
        this.iotId = iotId;
    }

    public void init(Context context, IPanelCallback callback) {
        callback.onComplete(false, notAvailable());
    }

    public void invokeService(String params, IPanelCallback callback) {
        callback.onComplete(false, notAvailable());
    }

    public void setProperties(String params, IPanelCallback callback, PanelMethodExtraData extraData) {
        callback.onComplete(false, notAvailable());
    }

    private String notAvailable() {
        return "device " + iotId + " not available";
    }
}
