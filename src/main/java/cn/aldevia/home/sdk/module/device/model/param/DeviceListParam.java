/*
 * Request for a user's device list at a version, optionally connecting locally.
 */
package cn.aldevia.home.sdk.module.device.model.param;

public class DeviceListParam {
    public String userId;// 必填
    public int version; // 必填
    public boolean connectLocal;// 选填
}
