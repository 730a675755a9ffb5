/*
 * Event for a newly created house, carrying its ID.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 创建房间成功事件。
 */
public class CreateHouseSuccessEvent extends BaseEvent {

    /**
     * Primitive long, so it reads 0 until setHouseId is called.
     */
    private long houseId;

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }
}
