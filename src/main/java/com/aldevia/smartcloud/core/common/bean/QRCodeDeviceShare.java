/*
 * Ties a DeviceShare payload to QRCodeType.DEVICE_SHARE (value 2) by passing that code to
 * QRCodeBase and storing the payload.
 */
package com.aldevia.smartcloud.core.common.bean;

/**
 * 设备分享
 */
public class QRCodeDeviceShare extends QRCodeBase<DeviceShare> {
    public QRCodeDeviceShare(DeviceShare deviceShare) {
        super(QRCodeType.DEVICE_SHARE);
        setData(deviceShare);
    }
}
