/*
 * Event for a generated device-share QR code, carrying one DeviceShare object that receivers read
 * back through the getter.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.bean.DeviceShare;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 生成设备分享二维码成功事件。
 */
public class DeviceShareQrCodeEvent extends BaseEvent {

    /**
     * Stays null until setDeviceShare is called.
     */
    private DeviceShare deviceShare;

    public DeviceShare getDeviceShare() {
        return deviceShare;
    }

    public void setDeviceShare(DeviceShare deviceShare) {
        this.deviceShare = deviceShare;
    }
}
