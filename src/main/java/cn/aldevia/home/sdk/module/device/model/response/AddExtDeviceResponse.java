/*
 * Result of adding an external device, holding the device id given to the constructor.
 */
package cn.aldevia.home.sdk.module.device.model.response;

public class AddExtDeviceResponse {
    public String deviceId;

    public AddExtDeviceResponse(String deviceId) {
        this.deviceId = deviceId;
    }
}
