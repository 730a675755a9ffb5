/*
 * Wraps a HousesManagerTransfer as the QRCodeBase payload, tagging it with
 * QRCodeType.HOUSES_TRANSFER, whose value is 3.
 */
package com.aldevia.smartcloud.core.common.bean;

/**
 * 转让扫码
 */
public class QRCodeHousesTransfer extends QRCodeBase<HousesManagerTransfer> {
    public QRCodeHousesTransfer(HousesManagerTransfer data) {
        super(QRCodeType.HOUSES_TRANSFER);
        setData(data);
    }
}
