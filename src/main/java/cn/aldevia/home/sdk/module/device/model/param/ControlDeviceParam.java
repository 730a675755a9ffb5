/*
 * Request for setting one device's properties, identified by its String device id.
 */
package cn.aldevia.home.sdk.module.device.model.param;

import cn.aldevia.home.sdk.module.device.model.XGDeviceProperty;

import java.util.List;

public class ControlDeviceParam {
    public String deviceId; // 必填，表示需要操作的设备id
    public List<XGDeviceProperty> properties; // 必填，表示需要控制的设备属性
}
