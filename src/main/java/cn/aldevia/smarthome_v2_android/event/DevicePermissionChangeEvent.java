/*
 * Pairs a device id string with an XDevice.Event value in two public fields set by the
 * constructor.
 */
package cn.aldevia.smarthome_v2_android.event;

import cn.aldevia.sdk.v5.model.XDevice;

public class DevicePermissionChangeEvent {

    public String deviceId;
    public XDevice.Event  event;

    public DevicePermissionChangeEvent(String deviceId, XDevice.Event event) {
        this.deviceId = deviceId;
        this.event = event;
    }
}
