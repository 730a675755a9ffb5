/*
 * Turns a scanned string into an app event: it reads the share type from the JSON text,
 * deserializes the matching bean with JdQrCodeUtils and posts a house-share, device-share or
 * house-transfer event that carries the bean's data. A lazily created singleton, found with
 * getInstance, gives callers one shared helper.
 */
package com.aldevia.smartcloud.core.smartcloud;

import com.aldevia.smartcloud.core.common.bean.QRCodeDeviceShare;
import com.aldevia.smartcloud.core.common.bean.QRCodeHousesShare;
import com.aldevia.smartcloud.core.common.bean.QRCodeHousesTransfer;
import com.aldevia.smartcloud.core.common.bean.QRCodeType;
import com.aldevia.smartcloud.core.common.event.house.DeviceShareQrCodeEvent;
import com.aldevia.smartcloud.core.common.event.house.HousesShareQrCodeEvent;
import com.aldevia.smartcloud.core.common.event.house.HousesTransferQrCodeEvent;

public class JdQrCodeHelper {

    private static JdQrCodeHelper sHelper;

    JdQrCodeHelper() {
    }

    /**
     * Double-checked lock on the class: the first caller creates the instance, and later calls
     * return it without taking the lock.
     */
    public static JdQrCodeHelper getInstance() {
        if (sHelper == null) {
            synchronized (JdQrCodeHelper.class) {
                if (sHelper == null) {
                    sHelper = new JdQrCodeHelper();
                }
            }
        }
        return sHelper;
    }

    public boolean isJdQRCode(String value) {
        return JdQrCodeUtils.isJdQRCode(value);
    }

    /**
     * Returns whether the type is one of the three handled here, not whether an event was posted.
     */
    public boolean parserJdQrCode(String value) {

        boolean handle = false;
        // The type is read once here, and createQRCode re-checks it before deserializing.
        int codeType = JdQrCodeUtils.getQRCodeType(value);
        switch (codeType) {
            case QRCodeType.HOUSE_SHARE://家庭
                // Set before parsing: a recognized type counts as handled even when
                // deserialization gives null and no event is posted.
                handle = true;
                QRCodeHousesShare houses = JdQrCodeUtils.createQRCode(QRCodeHousesShare.class, value);
                if (houses != null) {
                    HousesShareQrCodeEvent housesShareQrCodeEvent = HousesShareQrCodeEvent.newEvent(HousesShareQrCodeEvent.class, 0, 0);
                    housesShareQrCodeEvent.setHouseShare(houses.getData());
                    SmartCloudHelper.getInstance().post(housesShareQrCodeEvent);
                }
                break;
            case QRCodeType.DEVICE_SHARE://设备
                handle = true;
                QRCodeDeviceShare deviceShare = JdQrCodeUtils.createQRCode(QRCodeDeviceShare.class, value);
                if (deviceShare != null) {
                    DeviceShareQrCodeEvent deviceShareQrCodeEvent = DeviceShareQrCodeEvent.newEvent(DeviceShareQrCodeEvent.class, 0, 0);
                    deviceShareQrCodeEvent.setDeviceShare(deviceShare.getData());
                    SmartCloudHelper.getInstance().post(deviceShareQrCodeEvent);
                }
                break;
            case QRCodeType.HOUSES_TRANSFER://转让
                handle = true;
                QRCodeHousesTransfer transfer = JdQrCodeUtils.createQRCode(QRCodeHousesTransfer.class, value);
                if (transfer != null) {
                    HousesTransferQrCodeEvent housesTransferQrCodeEvent = HousesTransferQrCodeEvent.newEvent(HousesTransferQrCodeEvent.class, 0, 0);
                    housesTransferQrCodeEvent.setTransfer(transfer.getData());
                    SmartCloudHelper.getInstance().post(housesTransferQrCodeEvent);
                }
                break;
            // UNKNOWN and any other type leave handle false, so the caller knows the string was
            // not consumed here.
            default:
                break;
        }
        return handle;
    }
}
