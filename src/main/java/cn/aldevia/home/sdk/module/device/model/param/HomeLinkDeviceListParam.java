/*
 * Request for a HomeLink device list with an optional home id.
 */
package cn.aldevia.home.sdk.module.device.model.param;

public class HomeLinkDeviceListParam {
    public String homeId; // 家id（非必填）
}
