/*
 * Request naming, by String id, the single device to delete.
 */
package cn.aldevia.home.sdk.module.device.model.param;

public class DeleteDeviceParam {
    public String deviceId;
}
