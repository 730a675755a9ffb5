/*
 * Request to remove a sub-device from its gateway for a given user.
 */
package cn.aldevia.home.sdk.module.device.model.param;

import cn.aldevia.home.sdk.module.device.model.XGDevice;

public class DeleteSubDeviceParam {
    public XGDevice gatewayDevice; // 必填
    public XGDevice device; // 必填
    public String userId; // 必填
}
