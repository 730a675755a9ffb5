/*
 * Groups a home id, a device id and an XDevice.Event into three public fields filled by the
 * constructor.
 */
package cn.aldevia.smarthome_v2_android.event;

import cn.aldevia.sdk.v5.model.XDevice;

public class HomeDeviceChangeEvent {
    public String homeId;
    public String deviceId;
    public XDevice.Event event;

    public HomeDeviceChangeEvent(String homeId, String deviceId, XDevice.Event event) {
        this.homeId = homeId;
        this.deviceId = deviceId;
        this.event  =event;
    }
}
