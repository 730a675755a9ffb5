/*
 * Event for a completed house transfer, carrying the transferred house's ID.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 房子转让成功
 */
public class HousesTransferSuccessEvent extends BaseEvent {

    /**
     * Boxed, so it stays null until setHousesId is called.
     */
    private Long housesId;

    public Long getHousesId() {
        return housesId;
    }

    public void setHousesId(Long housesId) {
        this.housesId = housesId;
    }
}
