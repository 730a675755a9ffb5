/*
 * Request for binding a device by id, optionally to listed users.
 */
package cn.aldevia.home.sdk.module.device.model.param;

import java.util.List;

public class BindHomeLinkDeviceParam {
    public String deviceId; // 设备id
    public List<String> userIds; // 绑定用户列表（非必填）
}
