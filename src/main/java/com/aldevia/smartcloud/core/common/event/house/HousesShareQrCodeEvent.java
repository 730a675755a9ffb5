/*
 * Event for a generated house-share QR code, carrying one HouseShare object that receivers read
 * back through the getter.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.bean.HouseShare;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 生成房屋分享二维码成功事件。
 */
public class HousesShareQrCodeEvent extends BaseEvent {

    /**
     * Stays null until setHouseShare is called.
     */
    private HouseShare houseShare;

    public HouseShare getHouseShare() {
        return houseShare;
    }

    public void setHouseShare(HouseShare houseShare) {
        this.houseShare = houseShare;
    }
}
