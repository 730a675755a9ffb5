/*
 * Event for a generated house-transfer QR code, carrying one HousesManagerTransfer object set
 * after construction.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.bean.HousesManagerTransfer;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 生成房屋转让二维码成功事件
 */
public class HousesTransferQrCodeEvent extends BaseEvent {

    /**
     * Stays null until setTransfer is called; the getter returns the same reference.
     */
    private HousesManagerTransfer transfer;

    public HousesManagerTransfer getTransfer() {
        return transfer;
    }

    public void setTransfer(HousesManagerTransfer transfer) {
        this.transfer = transfer;
    }
}
