/*
 * Event for a successfully added sub-device, carrying one GatewayScanDevice from the gateway
 * package of the mobile SDK.
 */
package com.aldevia.smartcloud.core.common.event.device;

import com.jd.smartcloudmobilesdk.gateway.GatewayScanDevice;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 子设备添加成功事件。
 */
public class SubDeviceBindSuccessEvent extends BaseEvent {

    /**
     * Stays null until setGatewayScanDevice is called.
     */
    private GatewayScanDevice gatewayScanDevice;

    public GatewayScanDevice getGatewayScanDevice() {
        return gatewayScanDevice;
    }

    public void setGatewayScanDevice(GatewayScanDevice gatewayScanDevice) {
        this.gatewayScanDevice = gatewayScanDevice;
    }
}
