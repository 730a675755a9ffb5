/*
 * Single-method callback that receives the new local connection state together with the affected
 * device.
 */
package cn.aldevia.sdk.core;

import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkCoreLocalConnectionState;

public interface DeviceConnectionChangedListener {
    void onDeviceConnectionStateChanged(XLinkCoreLocalConnectionState state, XLinkCoreDevice device);
}
