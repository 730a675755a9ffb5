/*
 * Scan listener whose completion result is Void, so onComplete always gets null; handleScanResult
 * simply forwards each found device to onScanResult.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.v5.model.XDevice;

/**
 * Listener of a device scan: each device found, then completion or error.
 */
public abstract class XLinkScanDeviceListener extends XLinkTaskListener<Void> {

    public abstract void onScanResult(XDevice device);

    public void handleScanResult(XDevice device) {
        onScanResult(device);
    }
}
