/*
 * Request for one device's properties; the constructor takes its required device id.
 */
package cn.aldevia.home.sdk.module.device.model.param;

public class DevicePropertiesParam {
    public String deviceId; // 必填
    public DevicePropertiesParam(String deviceId) {
        this.deviceId = deviceId;
    }
}
