/*
 * Pairs a user id with a device id; the constructor sets both required fields.
 */
package cn.aldevia.home.sdk.module.device.model.param;

public class DeviceUserParam {
    public String userId; // 必填
    public String deviceId; // 必填

    public DeviceUserParam(String userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }
}
