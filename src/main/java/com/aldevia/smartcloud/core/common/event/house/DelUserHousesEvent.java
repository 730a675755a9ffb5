/*
 * Event for deleting house data, carrying a house ID and a previous house ID in two boxed fields
 * that are set independently.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 删除房屋数据事件
 */
public class DelUserHousesEvent extends BaseEvent {

    /**
     * Both IDs stay null until their own setters are called.
     */
    private Long houseId;

    private Long preHouseId;

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public Long getPreHouseId() {
        return preHouseId;
    }

    public void setPreHouseId(Long preHouseId) {
        this.preHouseId = preHouseId;
    }
}
