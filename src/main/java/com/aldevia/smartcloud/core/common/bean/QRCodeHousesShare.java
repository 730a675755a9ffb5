/*
 * Wraps a HouseShare as the QRCodeBase payload, tagged with QRCodeType.HOUSE_SHARE (value 1).
 */
package com.aldevia.smartcloud.core.common.bean;

public class QRCodeHousesShare extends QRCodeBase<HouseShare> {

    public QRCodeHousesShare(HouseShare houseShare) {
        super(QRCodeType.HOUSE_SHARE);
        setData(houseShare);
    }

}
