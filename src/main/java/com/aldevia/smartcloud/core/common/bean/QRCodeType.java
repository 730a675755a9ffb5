/*
 * Int codes handed to QRCodeBase as its type. QRCodeHousesShare, QRCodeDeviceShare and
 * QRCodeHousesTransfer use 1, 2 and 3, and none of them uses 0.
 */
package com.aldevia.smartcloud.core.common.bean;

public class QRCodeType {
    public static final int UNKNOWN = 0;
    public static final int HOUSE_SHARE = 1;
    public static final int DEVICE_SHARE = 2;
    public static final int HOUSES_TRANSFER = 3;
}
