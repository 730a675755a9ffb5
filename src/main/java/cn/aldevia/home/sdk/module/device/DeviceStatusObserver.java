/*
 * Receives state changes and events for an XGDevice, each typed by XDevice's State and Event
 * types.
 */
package cn.aldevia.home.sdk.module.device;

import cn.aldevia.home.sdk.module.device.model.XGDevice;
import cn.aldevia.sdk.v5.model.XDevice;

/**
 * 设备状态监听者
 */
public interface DeviceStatusObserver {
    void onDeviceStateChanged(XGDevice device, XDevice.State state);

    void onDeviceEventChanged(XGDevice device, XDevice.Event event);
}
